/*
 * Shows the personal dress screen: a header with the user's avatar over a blurred copy of it, and
 * three pages of dress items in a ViewPager paired with a TabLayout whose custom tab titles are
 * restyled when selected. initView reads the stored user, fills the header, wires the back button
 * and then builds the pager and tabs. The mic preview and its validity text are updated from
 * RefreshDressEvent posts, which this activity receives because useEventBus returns true.
 * getMicShow can load the same preview from the server using the stored user's credentials.
 */
package com.gartavo.qiudai.module.uc.dress

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.gartavo.qiudai.R
import com.gartavo.qiudai.databinding.TabItemDressTitleBinding
import com.gartavo.qiudai.module.base.BaseActivity
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.gartavo.qiudai.module.uc.dress.bean.RefreshDressEvent
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.common.ui.widget.MImageView
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.util.StaticData
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalityDressActivity : BaseActivity() {
    /**
     * Read once, on first access, from stored preferences; null means no user is stored, and
     * initView then shows the plain header.
     */
    private val mUserBean: UserBean? by lazy {
        Preferences.getUser()
    }


    override fun layoutId(): Int = R.layout.activity_personality_dress

    override fun useEventBus(): Boolean = true

    override fun initView() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)

        // Three outcomes: no user, or a user with a null or empty avatar, paints the blur view
        // with a fixed colour; otherwise the avatar loads into the round view and a blurred copy
        // of the same image fills the background.
        mUserBean?.apply {
            if (mUserBean?.avatar.isNullOrEmpty()) {
                findViewById<AppCompatImageView>(R.id.ivBlur).setBackgroundColor(Color.parseColor("#555555"))
            } else {
                findViewById<RoundedImageView>(R.id.ivAvatar).setImageUrl(avatar)
                // StaticData.formatImageUrl turns the stored avatar value into the URL that is
                // loaded, and the blur transformation is applied to the bitmap before it reaches
                // ivBlur.
                Glide.with(DemoCache.getContext())
                    .load(StaticData.formatImageUrl(mUserBean?.avatar))
                    .apply(RequestOptions.bitmapTransform(GlideBlurTransformation(this@PersonalityDressActivity)))
                    .into(findViewById<AppCompatImageView>(R.id.ivBlur))
            }
        } ?: run {
            findViewById<AppCompatImageView>(R.id.ivBlur).setBackgroundColor(Color.parseColor("#555555"))
        }
        findViewById<QMUIAlphaImageButton>(R.id.btnBack).setOnClickListener {
            finish()
        }
        initTabLayout()
    }


    private fun initTabLayout() {
        val titleList = arrayListOf(
            getString(R.string.msg_res_dress_tab_1),
            getString(R.string.msg_res_dress_tab_2),
            getString(R.string.msg_res_dress_tab_3)
        )
        val fragment1 = MicFragment()
        val fragment2 = LiveShowFragment()
        val fragment3 = LiveBubbleFragment()
        // A limit of 3 with only three pages keeps every fragment alive, because no page is ever
        // more than two away, so switching tabs does not recreate them.
        findViewById<ViewPager>(R.id.vpDress).offscreenPageLimit = 3
        // getItem hands back the same three instances built above; any position past 1 maps to the
        // third fragment.
        findViewById<ViewPager>(R.id.vpDress).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> fragment1
                1 -> fragment2
                else -> fragment3
            }

            override fun getCount(): Int = titleList.size

            override fun getPageTitle(position: Int): CharSequence? = titleList[position]
        }

        // Tabs are added by hand with an inflated title view instead of being generated by the
        // pager, so both listeners below are needed to keep tab and page selection in step.
        for (index in titleList.indices) {
            val tabTitleBinding = TabItemDressTitleBinding.inflate(
                LayoutInflater.from(this),
                findViewById<TabLayout>(R.id.tabDress),
                false
            )
            tabTitleBinding.title = titleList[index]
            val tab =
                findViewById<TabLayout>(R.id.tabDress).newTab().setCustomView(tabTitleBinding.root)
            findViewById<TabLayout>(R.id.tabDress).addTab(tab)
            // The first tab gets the selected style directly because it is selected here, before
            // the tab-selected listener below is registered.
            if (index == 0) {
                // The non-null assertion relies on every tab having been given the inflated custom
                // view above.
                val view = tab.customView!!.findViewById<View>(R.id.tvTabTitle) as TextView
                view.apply {
                    textSize = 18f
                    setTextAppearance(this@PersonalityDressActivity, R.style.TabLayoutTextStyle)
                    invalidate()
                    tab.select()
                }
            }
        }

        findViewById<TabLayout>(R.id.tabDress).tabMode = TabLayout.MODE_FIXED
        // Page swipes move the tab selection and indicator.
        findViewById<ViewPager>(R.id.vpDress).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                findViewById<TabLayout>(R.id.tabDress)
            )
        )
        // Tab taps move the pager through the superclass, then restyle the title: the selected
        // title becomes 18sp with one style, and the unselected one drops back to 16sp with
        // another.
        findViewById<TabLayout>(R.id.tabDress).addOnTabSelectedListener(object :
            TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(R.id.vpDress)) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                val view = tab.customView!!.findViewById<View>(R.id.tvTabTitle) as TextView
                view.apply {
                    textSize = 18f
                    setTextAppearance(
                        this@PersonalityDressActivity,
                        R.style.TabLayoutTextStyle
                    )
                    invalidate()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                super.onTabUnselected(tab)
                // Both the tab and its custom view are asserted non-null; every tab here was
                // created with a custom view.
                val view = tab!!.customView!!.findViewById<View>(R.id.tvTabTitle) as TextView
                view.apply {
                    textSize = 16f
                    setTextAppearance(
                        this@PersonalityDressActivity,
                        R.style.TabLayoutTextStyle2
                    )
                    invalidate()
                }
            }
        })
    }

    override fun initData() {

    }


    private fun getMicShow() {
        // On success the response object is parsed as one mic item and its pic is loaded into
        // ivMic; on failure the server message is toasted, and a network error shows a fixed
        // toast.
        RequestClient.getMicShowInfo(mUserBean?.uid, mUserBean?.accessToken, object : StringCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                showToast("网络错误")
            }

            override fun onResponse(response: String?, id: Int) {
                val bean = STResponse.init<Any>(response)
                if (bean.isSuccess) {
                    val pojo = bean.getObject(MicInfoBean.DataBean.ChildBean::class.java)
                    pojo?.apply {
                        Glide.with(DemoCache.getContext())
                            .apply {
                                if (pic.endsWith(".gif")) {
                                    asGif()
                                }
                            }
                            .load(StaticData.formatImageUrl(pic))
                            .into(findViewById<MImageView>(R.id.ivMic))
                    }
                } else {
                    showToast(bean.message)
                }
            }
        })
    }

    /**
     * Runs on the main thread for each posted RefreshDressEvent, since it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBtn(message: RefreshDressEvent) {
        // An empty pic clears the preview and the validity text; setImageResource(0) removes the
        // current drawable.
        if (message.pic.isEmpty()) {
            findViewById<MImageView>(R.id.ivMic).setImageResource(0)
            findViewById<TextView>(R.id.tvDuring).text = ""
        } else {
            Glide.with(DemoCache.getContext())
                .apply {
                    if (message.pic.endsWith(".gif")) {
                        asGif()
                    }
                }
                .load(StaticData.formatImageUrl(message.pic))
                .into(findViewById<MImageView>(R.id.ivMic))
            // An empty validDaysUser shows the long-term text; otherwise the value is formatted
            // into the day-count string, e.g. "7" fills it with 7.
            findViewById<TextView>(R.id.tvDuring).text = if (message.validDaysUser == "") {
                getString(R.string.msg_res_dress_time_long)
            } else {
                getString(R.string.msg_res_dress_time_day, message.validDaysUser)
            }
        }
    }
}
