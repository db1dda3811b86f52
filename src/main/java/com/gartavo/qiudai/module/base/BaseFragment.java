/*
 * Module pages share one load cycle, driven by the two flags below. onCreateView inflates the
 * layout and onViewCreated runs initView before marking the view created. onResume,
 * setUserVisibleHint and onHiddenChanged all go through tryLazyLoad, which sets isLoaded before
 * calling lazyLoad. onDestroyView clears both flags, so a rebuilt view loads again. The voice
 * helpers share playingVoiceAnim with MediaManager's completion callback, so only one picture
 * animates at a time.
 */
package com.gartavo.qiudai.module.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.ToastUtils;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.manager.MediaManager;
import com.netease.nim.uikit.util.StaticData;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * The base of the module pages. The view is inflated from layoutId() and bound by ButterKnife
 * when userButterKnife(); then initView() runs, and the page is registered for EventBus while its
 * view exists when useEventBus(). lazyLoad() runs once per view, the first time the page is both
 * resumed and shown (its user-visible hint set and not hidden), so pages of a ViewPager load only
 * when they are shown.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set only after initView has run, so tryLazyLoad never calls lazyLoad before the page's views
     * are set up; cleared again in onDestroyView.
     */
    private boolean isViewCreated;
    /**
     * Limits lazyLoad to one call per view; reset with isViewCreated, so a fragment whose view is
     * destroyed and rebuilt loads once more.
     */
    private boolean isLoaded;
    /**
     * The picture animated for the voice that plays, until it ends or is stopped.
     */
    private ImageView playingVoiceAnim;

    public abstract int layoutId();

    public abstract void initView();

    public abstract void lazyLoad();

    public boolean userButterKnife() {
        return false;
    }

    public boolean useEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(layoutId(), container, false);
        if (userButterKnife()) {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass must return the same value from useEventBus every time, or the unregister in
        // onDestroyView will not match this register.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Set last, so a visibility or resume callback arriving during initView cannot start
        // lazyLoad on half-set views.
        isViewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page that is already visible when it resumes, such as the first page of a
        // pager.
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists; tryLazyLoad then does nothing, and the later
        // onResume tries again.
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers pages switched with show and hide rather than by a pager.
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        // Clearing the flags here makes a recreated view start from the unloaded state.
        isViewCreated = false;
        isLoaded = false;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    private void tryLazyLoad() {
        // All five must hold; e.g. a page that is resumed and user-visible but hidden waits until
        // onHiddenChanged(false) calls in again.
        if (isViewCreated && !isLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            // Set before lazyLoad runs, so a trigger fired from inside lazyLoad cannot run it a
            // second time.
            isLoaded = true;
            lazyLoad();
        }
    }

    /**
     * Whether the page is gone (no longer added to its activity), so that a late answer touches
     * neither its views nor its resources.
     */
    public boolean isDestroyed() {
        return !isAdded();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public <T extends View> T findView(@IdRes int id) {
        // Returns null when there is no view, e.g. before onCreateView or after onDestroyView;
        // callers must check.
        return getView() == null ? null : getView().findViewById(id);
    }

    /**
     * Opens the page at url in the app's web screen, under the given title.
     */
    public void jumpH5(String url, String title) {
        startActivity(new Intent(getContext(), H5CommonActivity.class).putExtra("url", url).putExtra("title", title));
    }

    /**
     * Plays a user's voice introduction, animating anim while it plays; a tap while a voice plays
     * stops it. Nothing plays without a voice (no url or no length).
     */
    protected void voicePlay(String url, int voiceLength, ImageView anim) {
        // A tap while anything plays only stops it and returns; the new voice does not start, so a
        // second tap is needed.
        if (MediaManager.isPlaying()) {
            MediaManager.pause();
            MediaManager.release();
            stopVoiceAnim();
            return;
        }
        if (TextUtils.isEmpty(url) || voiceLength <= 0) {
            return;
        }
        // Resets the previous picture first, so two rows never animate at once.
        stopVoiceAnim();
        playingVoiceAnim = anim;
        // Application context ties the Glide request to the application rather than to this
        // fragment.
        Glide.with(anim.getContext().getApplicationContext()).asGif().load(R.drawable.anim_voice_6).into(anim);
        // The completion listener resets the picture when the voice ends on its own.
        MediaManager.playSound(StaticData.formatImageUrl(url), mediaPlayer -> stopVoiceAnim());
    }

    /**
     * Restores the static voice icon and forgets the picture; when none is set it does nothing, so
     * a second call has no effect.
     */
    private void stopVoiceAnim() {
        if (playingVoiceAnim != null) {
            Glide.with(playingVoiceAnim.getContext().getApplicationContext())
                    .load(R.mipmap.icon_module_home_voice_4).into(playingVoiceAnim);
            playingVoiceAnim = null;
        }
    }
}
