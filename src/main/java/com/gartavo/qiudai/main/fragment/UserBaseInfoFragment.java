/*
 * Shows a read-only profile summary for one user, whose GodDetailBean arrives through the fragment
 * arguments. newInstance stores the bean, onCreate reads it back, onCreateView inflates and binds
 * the views, and onViewCreated calls init. init fills the id, constellation, region, signature,
 * three tag groups and the skill-card list directly from the bean. Medal data is not in the bean,
 * so medalView fetches it from the server and fills the medal row when the reply arrives. The
 * label groups and the skill-card section are hidden with GONE when their lists are null or empty.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.UserTechnicalAdapter;
import com.gartavo.qiudai.module.bean.MedalBean;
import com.gartavo.qiudai.module.bean.MedalViewBean;
import com.gartavo.qiudai.module.medal.MedalActivity;
import com.gartavo.qiudai.wallet.adapter.GodGiftPoolGridV2Adapter;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.gartavo.qiudai.widget.flowlayout.FlowLayout;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.UserLabelBean;
import com.netease.nim.uikit.mode.UserTechnicalListBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.LinearLayoutManager;
import com.netease.nim.uikit.util.StaticData;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserBaseInfoFragment extends TFragment {

    /**
     * Bundle key under which newInstance stores the GodDetailBean and under which onCreate reads
     * it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * These fields are set by ButterKnife.bind in onCreateView through
     * UserBaseInfoFragment_ViewBinding. They are null before that call and after the binding's
     * unbind.
     */
    @BindView(R.id.userId)
    TextView mUserIdTv;
    @BindView(R.id.btnCopyUid)
    TextView mBtnCopyUid;
    @BindView(R.id.userXZ)
    TextView mUserXZTv;
    @BindView(R.id.userCity)
    TextView mUserCityTv;
    @BindView(R.id.userSign)
    TextView mUserSignTv;
    @BindView(R.id.layoutLabel)
    RelativeLayout mLabelLayout;
    @BindView(R.id.layoutGameLabel)
    RelativeLayout mGameLabelLayout;
    @BindView(R.id.layoutSoundLabel)
    RelativeLayout mGameSoundLabelLayout;
    @BindView(R.id.userTag)
    TagFlowLayout mUserTagFlow;
    @BindView(R.id.userGameTag)
    TagFlowLayout mUserGameTagFlow;
    @BindView(R.id.userSoundTag)
    TagFlowLayout mUserSoundTagFlow;


    @BindView(R.id.layoutTechnical)
    RelativeLayout mLayoutTechnical;
    @BindView(R.id.listTechnical)
    RecyclerView mListTechnical;

    /**
     * Hidden on a request error or an unsuccessful reply, and shown only when a successful reply
     * carries medal info.
     */
    @BindView(R.id.clMedal)
    View clMedal;//勋章布局
    @BindView(R.id.tvMedalCount)
    TextView tvMedalCount;
    /**
     * The three slots show up to the first three entries of the reply's dress list, in list order.
     */
    @BindView(R.id.ivMedal1)
    RoundedImageView ivMedal1;
    @BindView(R.id.ivMedal2)
    RoundedImageView ivMedal2;
    @BindView(R.id.ivMedal3)
    RoundedImageView ivMedal3;

    /**
     * Null when the fragment had no arguments; init then returns at once and every view keeps its
     * layout defaults.
     */
    private GodDetailBean mGodDetailBean;
    /**
     * Created in init with an empty list, then filled from the bean's skill cards or from
     * getUserTechnical's reply.
     */
    UserTechnicalAdapter mUserTechnicalAdapter;

    private GodGiftPoolGridV2Adapter giftAdapter;

    /**
     * Cleared in onDetach; onButtonPressed does nothing while it is null.
     */
    private OnFragmentInteractionListener mListener;

    public UserBaseInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Passing the bean through arguments, not a constructor, lets the system recreate the fragment
     * with the same bean. putSerializable requires GodDetailBean to be Serializable.
     */
    public static UserBaseInfoFragment newInstance(GodDetailBean p) {
        UserBaseInfoFragment fragment = new UserBaseInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, p);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGodDetailBean = (GodDetailBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_user_base_info, container, false);
        // Binding must happen before init touches any view field. onViewCreated runs only after
        // this method returns, so that order holds.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        if (mGodDetailBean == null) return;
        // Starts the asynchronous medal request first; its reply comes back later on its own, so
        // the remaining synchronous setup is not delayed by it.
        medalView();//勋章设置
        //勋章信息
        clMedal.setOnClickListener(v -> startActivity(new Intent(getContext(), MedalActivity.class)
                .putExtra("otherUid", mGodDetailBean.getUid())));

        // Shows noName when it is non-empty, otherwise uid. For example, noName "" with uid "123"
        // displays "123".
        mUserIdTv.setText(TextUtils.isEmpty(mGodDetailBean.getNoName()) ? mGodDetailBean.getUid() : mGodDetailBean.getNoName());
        mUserXZTv.setText(mGodDetailBean.getConstellationName());
        // Null parts become empty strings, so the literal "null" never appears. For example,
        // province null and city "A" displays "A".
        mUserCityTv.setText((mGodDetailBean.getProvince() == null ? "" : mGodDetailBean.getProvince())
                + (mGodDetailBean.getCity() == null ? "" : mGodDetailBean.getCity()));
        mUserSignTv.setText(mGodDetailBean.getSpecificSign());
        // Copies the same id text that mUserIdTv shows, chosen by the same noName-or-uid rule.
        mBtnCopyUid.setOnClickListener(v -> {
            ClipboardManager mClipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData linkClip = ClipData.newPlainText("Label", TextUtils.isEmpty(mGodDetailBean.getNoName()) ? mGodDetailBean.getUid() : mGodDetailBean.getNoName());
            mClipboardManager.setPrimaryClip(linkClip);
            showToast(getString(R.string.msg_res_copy_ok));
        });
        // The third argument selects the tag background: 0 for personal labels, 1 for game labels,
        // 2 for sound labels.
        if (mGodDetailBean.getUserLabelList() != null && mGodDetailBean.getUserLabelList().size() > 0) {
            initTagListView(mGodDetailBean.getUserLabelList(), mUserTagFlow, 0);
        } else {
            mLabelLayout.setVisibility(View.GONE);
        }

        if (mGodDetailBean.getGameLabelList() != null && mGodDetailBean.getGameLabelList().size() > 0) {
            initTagListView(mGodDetailBean.getGameLabelList(), mUserGameTagFlow, 1);
        } else {
            mGameLabelLayout.setVisibility(View.GONE);
        }

        if (mGodDetailBean.getSoundList() != null && mGodDetailBean.getSoundList().size() > 0) {
            initTagListView(mGodDetailBean.getSoundList(), mUserSoundTagFlow, 2);
        } else {
            mGameSoundLabelLayout.setVisibility(View.GONE);
        }

        // The adapter is attached even when there are no cards, so a later setData can fill the
        // list without any further setup.
        mUserTechnicalAdapter = new UserTechnicalAdapter(getContext(), new ArrayList<>(), false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mListTechnical.setLayoutManager(linearLayoutManager);
        // 6dp gap between horizontal items, converted to pixels for the current screen.
        mListTechnical.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(6)));

        mListTechnical.setAdapter(mUserTechnicalAdapter);

        if (mGodDetailBean.getUserSkillCardList() != null && mGodDetailBean.getUserSkillCardList().size() > 0) {
            mLayoutTechnical.setVisibility(View.VISIBLE);
            mUserTechnicalAdapter.setData(mGodDetailBean.getUserSkillCardList());
        } else {
            mLayoutTechnical.setVisibility(View.GONE);
        }
    }

    /**
     * 勋章信息
     */
    private void medalView() {
        // Needs the signed-in user's uid. Without one, no request is sent and the medal row keeps
        // its layout default.
        UserBean userBean = Preferences.getUser();
        if(userBean == null) return;
        // Sends both the viewer's uid and the viewed user's uid.
        RequestClient.medalView(userBean.getUid(), mGodDetailBean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // The message comes from the application-level context rather than the fragment.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                clMedal.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String s, int i) {
                // The reply can arrive after the fragment is leaving, so views are left untouched
                // in that state.
                if (isRemoving() || isDetached() || isDestroyed()) {// 页面状态不对 不设置
                    return;
                }
                STResponse stResponse = STResponse.init(s);
                if (stResponse.isSuccess()) {
                    MedalViewBean bean = stResponse.getObject(MedalViewBean.class);
                    if (bean != null && bean.getInfo() != null) {
                        clMedal.setVisibility(View.VISIBLE);
                        // The medal count is passed as a string argument into the formatted
                        // resource text.
                        tvMedalCount.setText(getString(R.string.msg_res_medal_num_unit, "" + bean.getInfo().getMedalNum()));
                    }
                    if (bean != null && bean.getDressList() != null && bean.getDressList().size() > 0) {
                        ivMedal1.setVisibility(View.VISIBLE);
                        // Each slot becomes visible only when the list is long enough. With two
                        // entries, slots 1 and 2 show and slot 3 keeps its layout default.
                        ivMedal1.setImageUrl(StaticData.formatImageUrl(((MedalBean) bean.getDressList().get(0)).getStaticPicLuxury()));
                        if (bean.getDressList().size() > 1) {
                            ivMedal2.setVisibility(View.VISIBLE);
                            ivMedal2.setImageUrl(StaticData.formatImageUrl(((MedalBean) bean.getDressList().get(1)).getStaticPicLuxury()));
                        }
                        if (bean.getDressList().size() > 2) {
                            ivMedal3.setVisibility(View.VISIBLE);
                            ivMedal3.setImageUrl(StaticData.formatImageUrl(((MedalBean) bean.getDressList().get(2)).getStaticPicLuxury()));
                        }

                    }
                } else {
                    // A server-side failure hides the whole medal row and shows the server's
                    // message.
                    clMedal.setVisibility(View.GONE);
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the skill list by uid and replaces the adapter data. The section stays visible only
     * when the returned list is non-empty; an error or failure hides it.
     */
    private void getUserTechnical() {
        if (mGodDetailBean == null) return;
        RequestClient.getUserTechnicalList(mGodDetailBean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
                mLayoutTechnical.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse stResponse = STResponse.init(s);
                if (stResponse.isSuccess()) {
                    List<UserTechnicalListBean> list = stResponse.getList(UserTechnicalListBean.class);
                    mUserTechnicalAdapter.setData(list);
                    if (list != null && list.size() != 0) {
                        mLayoutTechnical.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutTechnical.setVisibility(View.GONE);
                    }
                } else {
                    mLayoutTechnical.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a TagAdapter over labelList that inflates one read-only tag view per label. The
     * background depends on labelType: 1 gives the game style, 2 the sound style, and any other
     * value the default style.
     */
    private void initTagListView(List<UserLabelBean> labelList, TagFlowLayout viewById, int labelType) {
        TagAdapter<UserLabelBean> adapter = new TagAdapter<UserLabelBean>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, UserLabelBean bean) {
                // Passing viewById with attachToRoot false gives the view the flow layout's layout
                // params without adding it; the flow layout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_user_tag_label_readonly,
                        viewById, false);
                if (labelType == 1)
                    tv.setBackgroundResource(R.drawable.bg_userbseinfo_game_tag);
                else if (labelType == 2)
                    tv.setBackgroundResource(R.drawable.bg_userbseinfo_sound_tag);
                else
                    tv.setBackgroundResource(R.drawable.bg_userbseinfo_tag);
                tv.setText(bean.getLabelName());
                return tv;
            }
        };
        viewById.setAdapter(adapter);
    }

    /**
     * Forwards the uri to the host only while a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps the fragment from holding its host after detach.
        mListener = null;
    }

    /**
     * Callback a host can implement to receive the uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
