/*
 * Runs a search screen with one text field above a container that shows either a recommendation
 * fragment or a result fragment. Typing, the keyboard search action, a tapped recommendation, and
 * the clear and cancel buttons all lead to switchFragment. switchFragment hides the current
 * fragment, shows the target and, for the result fragment, passes it the current text as the key.
 * Input is limited to 15 characters. Each search submitted from the keyboard is stored at the
 * front of a comma-separated history under "search_history" in SPUtils.
 */
package com.gartavo.qiudai.module.search;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.utils.SPUtils;
import com.stnts.analytics.android.sdk.StntsDataAPI;

import java.util.Arrays;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivDel)
    ImageView ivDel;

    private FragmentTransaction fTransition;
    /**
     * Starts as a Fragment that is never added, so the first switchFragment call always sees a
     * different target and runs its transaction.
     */
    private Fragment currentFragment = new Fragment();
    private SearchRecommendFragment recommendFragment;
    private SearchResultFragment resultFragment;

    @Override
    public void initView() {
        recommendFragment = new SearchRecommendFragment();
        // A picked recommendation fills the field and opens the results. The text change also
        // fires afterTextChanged, which only shows ivDel here because the text is not empty.
        recommendFragment.setListener(key -> {
            Tools.hideSoftInput(this, etSearch);

            etSearch.setText(key);
            ivDel.setVisibility(View.VISIBLE);
            etSearch.setCursorVisible(false);

            switchFragment(resultFragment);
        });
        switchFragment(recommendFragment);

        // Created after the first switch. The listener above reads this field only when a
        // recommendation is tapped, so it is set by then.
        resultFragment = new SearchResultFragment();

        // Returning "" rejects an insertion and null accepts it. A lone space is refused, and
        // nothing more is accepted once the field already holds 15 characters.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                return "";
            }
            if (dest.length() >= 15) {
                return "";
            }
            return null;
        };

        etSearch.setFilters(new InputFilter[]{filter});

        etSearch.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                etSearch.setCursorVisible(true);
            }
            return false;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Catches input the filter lets through, since the filter checks only the existing
                // length. Pasting 10 characters into 10 gives 20, which is cut to 15 with the
                // cursor at the end. The setText call runs this watcher again, but a length of 15
                // no longer triggers the cut.
                if (charSequence.length() > 15) {
                    etSearch.setText(charSequence.toString().substring(0, 15));
                    etSearch.setSelection(15);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field, by typing, ivDel or tvCancel, returns to the recommendations
                // and reloads the history.
                if (TextUtils.isEmpty(s.toString())) {
                    switchFragment(recommendFragment);
                    recommendFragment.updateHistory();
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });

        // Whitespace-only input is not searched or saved. Returning false leaves the action to the
        // default editor handling.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String key = etSearch.getText().toString();
                if (TextUtils.isEmpty(key.trim())) {
                    etSearch.setCursorVisible(true);
                } else {
                    Tools.hideSoftInput(this, etSearch);

                    // History is stored most recent first. With "b,a", searching c stores "c,b,a".
                    // Searching a rebuilds it as "a,b", putting the key first and then every other
                    // entry in order. A one-entry history equal to the key is written back
                    // unchanged.
                    String history = SPUtils.getInstance(getApplication()).getString("search_history", "");
                    if (TextUtils.isEmpty(history)) {
                        SPUtils.getInstance(getApplication()).put("search_history", key);
                    } else {
                        List<String> list = Arrays.asList(history.split(","));
                        if (!list.contains(key)) {
                            history = key + "," + history;
                            SPUtils.getInstance(getApplication()).put("search_history", history);
                        } else {
                            if (list.size() > 1) {
                                history = key;
                                for (int j = 0; j < list.size(); j++) {
                                    if (!key.equals(list.get(j))) {
                                        history += ("," + list.get(j));
                                    }
                                }
                                SPUtils.getInstance(getApplication()).put("search_history", history);
                            } else {
                                SPUtils.getInstance(getApplication()).put("search_history", key);
                            }
                        }
                    }

                    etSearch.setCursorVisible(false);

                    switchFragment(resultFragment);
                }
            }
            return false;
        });

        ivDel.setOnClickListener(view -> {
            etSearch.setText("");
            ivDel.setVisibility(View.GONE);
        });

        // Cancel first clears a non-blank field. Only a tap on a blank field closes the screen.
        tvCancel.setOnClickListener(view -> {
            String key = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                etSearch.setText("");
                ivDel.setVisibility(View.GONE);
            } else {
                finish();
            }
        });
    }

    /**
     * Skips the transaction when the target is already current, but the result branch below still
     * runs. Repeated searches while results are shown therefore still log the event and pass the
     * new key.
     */
    private void switchFragment(Fragment to) {
        fTransition = getSupportFragmentManager().beginTransaction();
        if (currentFragment != to) {
            fTransition.hide(currentFragment);
            currentFragment = to;
            if (!to.isAdded()) {
                // Adds the fragment to flContainer on first use; later switches only show it
                // again, so its existing instance is reused.
                fTransition.add(R.id.flContainer, to).show(to).commitAllowingStateLoss();
            } else {
                fTransition.show(to).commitAllowingStateLoss();
            }
        }
        if (to instanceof SearchResultFragment) {
            String search = etSearch.getText().toString();
            // Records an analytics event that includes the current search text.
            StntsDataAPI.sharedInstance().onEvent(this, null, "搜索", "click", "首页-进入语聊房间", search);
            resultFragment.setKey(search);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
