/*
 * Requests runtime permissions behind a callback API. request keeps the permission names, and
 * subscribe first checks them all; if every one is already granted it calls back true without
 * asking. Otherwise a FragmentActivity gets a headless PermissionsFragment, added at once, whose
 * onCreate makes the request and whose result handler reports the answer and removes the fragment.
 * Other activities get a plain ActivityCompat request under the same request code.
 */
package com.gartavo.qiudai.widget.pictureselector.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions and hands the answer to a callback:
 * {@code new RxPermissions(activity).request(a, b).subscribe(granted -> ...)}. granted is true only
 * when every permission asked for is granted. The answer of a FragmentActivity comes through a
 * headless fragment; any other activity gets the system's answer in its own
 * onRequestPermissionsResult, and the callback is not called.
 */
public class RxPermissions {
    /**
     * Tag under which the headless fragment is added.
     */
    private static final String TAG = "RxPermissions";
    /**
     * Used by both the fragment and the activity path; the fragment ignores results that carry any
     * other code.
     */
    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Request request(String... permissions) {
        return new Request(permissions);
    }

    public interface OnResult {
        void accept(boolean granted);
    }

    public class Request {
        private final String[] mPermissions;

        Request(String[] permissions) {
            mPermissions = permissions;
        }

        /**
         * Asks without waiting for the answer.
         */
        public void subscribe() {
            subscribe(null);
        }

        public void subscribe(OnResult onResult) {
            // An empty permission list has nothing ungranted, so the callback gets true without
            // any request.
            if (allGranted()) {
                if (onResult != null) {
                    onResult.accept(true);
                }
                return;
            }
            if (mActivity instanceof FragmentActivity) {
                PermissionsFragment fragment = new PermissionsFragment();
                // The fields are set directly, not through an arguments Bundle, so a recreated
                // fragment comes back with them null; onCreate checks for that.
                fragment.mPermissions = mPermissions;
                fragment.mOnResult = onResult;
                ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, TAG).commitNowAllowingStateLoss();
            } else {
                ActivityCompat.requestPermissions(mActivity, mPermissions, REQUEST_CODE);
            }
        }

        private boolean allGranted() {
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Makes the request once it is added, reports the answer and removes itself.
     */
    public static class PermissionsFragment extends Fragment {
        private String[] mPermissions;
        private OnResult mOnResult;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored without its request has nothing to ask.
            if (mPermissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result, as from an interrupted request, counts as denied. Example: results
            // [GRANTED, DENIED] give false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (mOnResult != null) {
                mOnResult.accept(granted);
            }
            // Each subscribe call adds its own fragment, which is removed after its one answer.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
