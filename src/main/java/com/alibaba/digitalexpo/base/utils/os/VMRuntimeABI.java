/*
 * Reports whether the process runs on a 64-bit runtime, by calling dalvik.system.VMRuntime.is64Bit
 * reflectively, and maps that answer to an ARM ABI name. The result is computed once and cached
 * for later calls.
 */
package com.alibaba.digitalexpo.base.utils.os;

import android.os.Build;

import java.lang.reflect.Method;

public class VMRuntimeABI {

    public static final String ABI_32="armeabi-v7a";
    public static final String ABI_64="arm64-v8a";

    /**
     * Declared volatile so the unlocked read in is64Bit sees a fully published value; GET_LOCKER
     * guards the first computation.
     */
    private volatile static Boolean sIs64Bit;
    private static final byte[] GET_LOCKER=new byte[0];

    public static boolean is64Bit(){
        if(sIs64Bit!=null){
            return sIs64Bit;
        }
        synchronized (GET_LOCKER){
            if(sIs64Bit!=null){
                return sIs64Bit;
            }
            boolean _is64Bit = is64BitImpl();
            sIs64Bit = _is64Bit;
        }
        return sIs64Bit;
    }

    /**
     * Returns arm64-v8a for a 64-bit runtime and armeabi-v7a otherwise, including when detection
     * failed.
     */
    public static String getRuntimeAbi(){
        if(is64Bit()){
            return ABI_64;
        }else{
            return ABI_32;
        }
    }

    private static boolean is64BitImpl() {
        try{
            // Devices below Lollipop are treated as 32-bit without any reflection.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
                return false;
            }
            Class<?> vmRuntimeClazz = Class.forName("dalvik.system.VMRuntime");
            if (null == vmRuntimeClazz) {
                return false;
            }
            Method getRuntimeMethod = vmRuntimeClazz.getDeclaredMethod("getRuntime");
            if (null == getRuntimeMethod) {
                return false;
            }
            Object vmRuntime = getRuntimeMethod.invoke(null);
            if(null == vmRuntime){
                return false;
            }
            Method is64MethodMethod = vmRuntimeClazz.getDeclaredMethod("is64Bit");
            if (null == is64MethodMethod) {
                return false;
            }
            // Any exception or non-Boolean result yields false, which is then cached like a real
            // answer.
            Object result = is64MethodMethod.invoke(vmRuntime);
            if (result instanceof Boolean) {
                return (boolean)result;
            }
            return false;
        }catch(Throwable e) {
        	e.printStackTrace();
        }
        return false;
    }
}
