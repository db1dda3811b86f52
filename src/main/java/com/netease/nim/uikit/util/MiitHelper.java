/*
 * Asks the MdidSdk library for device identifiers and hands the OAID to an AppIdsUpdater callback.
 * getDeviceIds starts the SDK with this object as listener and logs the returned code. The SDK
 * later calls OnSupport, which reads the identifiers and forwards only the OAID to the callback
 * given in the constructor.
 */
package com.netease.nim.uikit.util;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MiitHelper implements IIdentifierListener {


    private AppIdsUpdater _listener ;

    public MiitHelper(AppIdsUpdater callback)
    {
        _listener = callback ;
    }
    public void getDeviceIds(Context cxt) {
        long timeCost = System.currentTimeMillis() ;
        int nres = CallFromReflect(cxt) ;
        timeCost = System.currentTimeMillis() - timeCost ;
        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(nres)) ;
    }
    // 方式一：用反射的方式调用
    private int CallFromReflect(Context cxt) {
        // The true flag and this listener are passed to MdidSdkHelper.InitSdk, and the returned
        // int is the SDK's result code.
        return  MdidSdkHelper.InitSdk(cxt,true, this);
    }
    // 方式二：直接调用
    private int DirectCall(Context cxt){
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt,this);
    }
    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier, the method returns early and the callback is never invoked.
        if (_supplier == null) {
            MLog.e("chaisheng", "_supplier =" + _supplier);
            return;
        }
        // Any exception while reading the identifiers is swallowed, and the callback is skipped.
        try {
            String oaid = _supplier.getOAID();
            String vaid = _supplier.getVAID();
            String aaid = _supplier.getAAID();
            MLog.e("chaisheng", "oaid =" + oaid);
            if (_listener != null) {
                _listener.OnIdsAvalid(oaid);

            }
        }catch (Exception e){
        }


    }

    // 定义回调接口
    public interface AppIdsUpdater
    {
        void OnIdsAvalid(String ids );
    }
}
