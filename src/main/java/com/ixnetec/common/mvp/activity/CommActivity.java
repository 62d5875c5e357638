/*
 * Root activity with a title bar helper and runtime permission requests driven by string-array
 * resources. requestPermissions asks only for the permissions not yet held. When nothing is
 * missing, or the device is below Android 6, it reports success at once; otherwise the system
 * result comes back in onRequestPermissionsResult. Both paths meet in permissionSucceed, which
 * sends BaseCons.REQUEST_CODE_PERMISSION_BASE to requestBasePermissionSucceed and any other code
 * to requestPermissionSucceed.
 */
package com.ixnetec.common.mvp.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnetec.common.app.BaseCons;
import com.ixnetec.common.utils.LogUtil;
import com.ixnetec.partybuilding.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能：所有界面的根：标题栏，动态权限按请求码和数组资源申请
 */
public abstract class CommActivity extends AppCompatActivity {
    /**
     * Logger named after the concrete subclass.
     */
    protected final LogUtil log = LogUtil.getLogUtil(getClass(), 1);

    /**
     * 标题栏（布局include_toolbar）：标题，showBack时显示返回键，点击关闭界面
     */
    protected void setToolBar(View toolBar, String title, boolean showBack) {
        ((TextView) toolBar.findViewById(R.id.tool_title)).setText(title);
        View back = toolBar.findViewById(R.id.tool_back);
        // The click listener is set even when the button is hidden; a GONE view receives no
        // clicks.
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 是否在启动时申请getPermissionArrId()的权限
     */
    protected boolean isCheckPermissions() {
        // Defaults to true.
        return true;
    }

    /**
     * 启动时申请的权限数组资源，0为不申请
     */
    protected int getPermissionArrId() {
        // 0 means no permission array.
        return 0;
    }

    /**
     * 申请数组资源permissionArrId里的权限，全部已有时直接回调成功
     */
    protected void requestPermissions(int requestCode, int permissionArrId) {
        // permissionArrId must name a string-array of permission names; an invalid id throws
        // Resources.NotFoundException.
        String[] permissions = getResources().getStringArray(permissionArrId);
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Below Android 6, permissions are granted at install, so success is reported without a
        // request.
        if (denied.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // This path passes the whole array, not only the missing permissions.
            permissionSucceed(requestCode, Arrays.asList(permissions));
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        // Results arrive as parallel arrays, with one grant result per permission.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
        }
        // Succeeds only when every requested permission was granted. An empty result, as from an
        // interrupted request, counts as a denial. On success the callback gets only the
        // permissions that were asked for, that is, the ones that were missing.
        if (permissions.length > 0 && granted.size() == permissions.length) {
            permissionSucceed(requestCode, granted);
        } else {
            // Any denial shows one toast and calls neither success callback.
            Toast.makeText(this, "权限被拒绝，部分功能无法使用", Toast.LENGTH_SHORT).show();
        }
    }

    private void permissionSucceed(int requestCode, List<String> permissions) {
        if (requestCode == BaseCons.REQUEST_CODE_PERMISSION_BASE) {
            requestBasePermissionSucceed(permissions);
        } else {
            requestPermissionSucceed(requestCode, permissions);
        }
    }

    //启动权限申请成功
    protected void requestBasePermissionSucceed(List<String> permissionsList) {
    }

    //其它权限申请成功
    protected void requestPermissionSucceed(int requestCode, List<String> permissionsList) {
    }
}
