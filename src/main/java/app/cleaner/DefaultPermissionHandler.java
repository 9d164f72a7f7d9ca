package app.cleaner;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The requester PermissionChecker uses when none is set: it asks through the system dialog
 * (from a view-less fragment added to the page) and hands the outcome straight to the callback.
 */
public class DefaultPermissionHandler implements PermissionRequester {

    public static final String TAG = "PermissionHandler";

    /**
     * Request codes for the system dialog; each request gets its own.
     */
    public static final AtomicInteger nextRequestCode = new AtomicInteger(1);

    @Override
    public void requestPermissions(Activity activity, PermissionResultCallback callback, List<String> permissions) {
        // Other activities get no dialog and the callback is never called.
        if (!(activity instanceof FragmentActivity)) {
            Log.w(TAG, "permissions can only be requested from a FragmentActivity: " + activity);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.handler = this;
        fragment.callback = callback;
        Bundle args = new Bundle();
        args.putStringArrayList(RequestFragment.KEY_PERMISSIONS, new ArrayList<>(permissions));
        // Codes stay within 0..255 and repeat: the 256th request gets 256 & 0xff = 0, the 257th
        // gets 1 like the first.
        args.putInt(RequestFragment.KEY_REQUEST_CODE, nextRequestCode.getAndIncrement() & 0xff);
        // The tag below carries the code, so fragments of different pending requests can be told
        // apart.
        fragment.setArguments(args);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.TAG + args.getInt(RequestFragment.KEY_REQUEST_CODE))
                .commitAllowingStateLoss();
    }

    @Override
    public void handleGranted(Activity activity, PermissionResultCallback callback, List<String> granted, boolean all) {
        if (callback != null) {
            callback.onGranted(granted, all);
        }
    }

    @Override
    public void handleDenied(Activity activity, PermissionResultCallback callback, List<String> denied, boolean never) {
        if (callback != null) {
            callback.onDenied(denied, never);
        }
    }

    /**
     * View-less fragment that shows the system permission dialog once and removes itself when
     * the answer arrives.
     */
    public static class RequestFragment extends Fragment {
        public static final String TAG = "permission_request_";
        public static final String KEY_PERMISSIONS = "permissions";
        public static final String KEY_REQUEST_CODE = "request_code";

        public PermissionRequester handler;
        public PermissionResultCallback callback;
        public boolean requested;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After the page is recreated the callback is gone; nothing is left to report to.
            if (handler == null) {
                remove();
                return;
            }
            // The dialog is shown at most once per fragment instance.
            if (!requested) {
                requested = true;
                List<String> permissions = getArguments().getStringArrayList(KEY_PERMISSIONS);
                requestPermissions(permissions.toArray(new String[0]), getArguments().getInt(KEY_REQUEST_CODE));
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // A result for another request code is ignored and leaves this fragment in place.
            if (requestCode != getArguments().getInt(KEY_REQUEST_CODE)) {
                return;
            }
            Activity activity = getActivity();
            // handler and callback are taken before removal is scheduled, and the fragment goes
            // even when no report follows.
            PermissionRequester h = handler;
            PermissionResultCallback cb = callback;
            remove();
            // Nothing is reported once the fragment has left its activity.
            if (activity == null || h == null) {
                return;
            }
            List<String> requestedList = getArguments().getStringArrayList(KEY_PERMISSIONS);
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : requestedList) {
                // A permission missing from the answer (e.g. the dialog was cancelled) is judged
                // by its current grant state.
                int index = indexOf(permissions, permission);
                // The bounds check covers a result array shorter than the permission array.
                boolean ok = index >= 0 && index < grantResults.length
                        ? grantResults[index] == PackageManager.PERMISSION_GRANTED
                        : PermissionUtils.isGranted(activity, permission);
                (ok ? granted : denied).add(permission);
            }
            // Everything granted: a single call with all = true.
            if (denied.isEmpty()) {
                h.handleGranted(activity, cb, granted, true);
                return;
            }
            // Denials are reported first, then any grants with all = false. Asking for A and B
            // with only A granted gives handleDenied([B]) and then handleGranted([A], false).
            h.handleDenied(activity, cb, denied, PermissionUtils.isPermanentlyDenied(activity, denied));
            if (!granted.isEmpty()) {
                h.handleGranted(activity, cb, granted, false);
            }
        }

        public static int indexOf(String[] array, String value) {
            for (int i = 0; i < array.length; i++) {
                if (array[i].equals(value)) {
                    return i;
                }
            }
            return -1;
        }

        public void remove() {
            // The manager is null once the fragment is detached; nothing is removed then.
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
