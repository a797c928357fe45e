/*
 * A contract for requesting several permissions at once. getSynchronousResult can answer without
 * launching when the array is empty or every permission is already granted. Otherwise createIntent
 * builds the request Intent, which carries the names under the PERMISSIONS extra. parseResult
 * reads that extra back together with the grant codes and returns a map from each permission name
 * to whether it was granted.
 */
package app.result.contract;

import android.content.Intent;

import androidx.activity.n_2;

import app.collections.CollectionUtils;
import app.collections.EmptyMap;
import app.state.PayloadHolder;
import app.tuple.Pair;
import app.util.FontFamilyResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ResultContract {
    @Override
    public final Intent createIntent(n_2 context, Object input) {
        String[] permissions = (String[]) input;
        FontFamilyResolver.checkNotNullParameter(context, "context");
        FontFamilyResolver.checkNotNullParameter(permissions, "input");
        // The same PERMISSIONS extra key is read back in parseResult, so the two strings must stay
        // identical.
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        FontFamilyResolver.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final PayloadHolder getSynchronousResult(n_2 context, Object input) {
        String[] permissions = (String[]) input;
        FontFamilyResolver.checkNotNullParameter(context, "context");
        FontFamilyResolver.checkNotNullParameter(permissions, "input");
        // With no permissions there is nothing to ask, so the result is an empty map and no
        // request is launched.
        if (permissions.length == 0) {
            return new PayloadHolder(EmptyMap.INSTANCE, 1);
        }
        int length = permissions.length;
        boolean allGranted = false;
        int index = 0;
        // The loop stops at the first permission whose check is not 0 (granted). allGranted
        // becomes true only when the index runs past the end. For example, with three permissions
        // where the second is denied, the loop breaks at index 1.
        while (true) {
            if (index >= length) {
                allGranted = true;
                break;
            } else if (!(FontFamilyResolver.checkSelfPermission(context, permissions[index]) == 0)) {
                break;
            } else {
                index++;
            }
        }
        if (allGranted) {
            int capacity = FontFamilyResolver.mapCapacity(permissions.length);
            // The capacity is kept at 16 or more however few permissions there are.
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap grantedMap = new LinkedHashMap(capacity);
            for (String permission : permissions) {
                grantedMap.put(permission, Boolean.TRUE);
            }
            return new PayloadHolder(grantedMap, 1);
        }
        // A null result means at least one permission is missing, so the caller has to launch the
        // Intent.
        return null;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        Map map;
        Map emptyResult = EmptyMap.INSTANCE;
        // Any code other than -1 (RESULT_OK), or a missing Intent, yields an empty map rather than
        // a partial one.
        if (resultCode != -1 || intent == null) {
            return emptyResult;
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return emptyResult;
        }
        ArrayList grantResults = new ArrayList(intArrayExtra.length);
        for (int result : intArrayExtra) {
            // Grant code 0 maps to true; every other code maps to false.
            grantResults.add(Boolean.valueOf(result == 0));
        }
        ArrayList permissionList = CollectionUtils.toArrayList(stringArrayExtra);
        Iterator it = permissionList.iterator();
        Iterator it2 = grantResults.iterator();
        ArrayList pairs = new ArrayList(Math.min(CollectionUtils.sizeOrDefault(permissionList), CollectionUtils.sizeOrDefault(grantResults)));
        // Names and grant results are zipped only up to the shorter list. For example, 3 names
        // with 2 codes gives 2 pairs, and the third name is dropped.
        while (it.hasNext() && it2.hasNext()) {
            pairs.add(new Pair(it.next(), it2.next()));
        }
        map = CollectionUtils.toMap(pairs);
        return map;
    }
}
