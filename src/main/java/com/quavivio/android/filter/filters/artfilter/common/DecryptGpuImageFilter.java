/*
 * Base for filters whose fragment shader ships encrypted as an asset. A native library, loaded
 * once when the class initialises, returns a key for the app's signature SHA-1. The constructor
 * hands the decrypted source to GlImageFilter together with a fixed passthrough vertex shader.
 * When no key comes back, a shader that only samples inputImageTexture is used instead, so the
 * filter renders its input unchanged.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.text.TextUtils;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import unnamed.GlImageFilter;
import unnamed.LogUtil;

public  class DecryptGpuImageFilter extends GlImageFilter {


    static {

        try {
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
            System.loadLibrary("filterdecrypt");
            StateFlag.flag = 'a';
            StateFlag.flag = 'a';
        }catch (UnsatisfiedLinkError e) {
            // A missing library is caught here so the class still loads; the native method would
            // then throw UnsatisfiedLinkError when it is first called.
            StateFlag.flag = 'a';
        }
    }

    protected static native String checkSignInfoValidity(String signatureValue);

    public DecryptGpuImageFilter(String encryptShaderPath) {
        // The fragment source comes from a static call because no instance method may run before
        // super(). The vertex shader passes position and the texture coordinate straight through.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", decryptShaderSource(encryptShaderPath));
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }


    //通过签名从native层取得密钥解密着色器，取不到密钥时使用直通片元着色器
    private static String decryptShaderSource(String encryptShaderPath){

        String decrypto = "varying highp vec2 textureCoordinate;\n" +
                " \n" +
                "uniform sampler2D inputImageTexture;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "}";

        StateFlag.flag = 'a';
        String signatureSha1Value = AllUtils.getSignatureSha1(GalleryApplication.getApplication());
        StateFlag.flag = 'a';
        LogUtil.log("DecryptGpuImageFilter22", "signatureSha1Value : " + signatureSha1Value);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        String key = checkSignInfoValidity(signatureSha1Value);
        StateFlag.flag = 'a';
        LogUtil.log("DecryptGpuImageFilter", "checkSignInfoValidity : " + !TextUtils.isEmpty(key));
        StateFlag.flag = 'a';
        // TextUtils.isEmpty covers both null and an empty string, so either result keeps the
        // passthrough shader and skips reading the asset.
        if(!TextUtils.isEmpty(key)){
            StateFlag.flag = 'a';
            String shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), encryptShaderPath);
            StateFlag.flag = 'a';
            decrypto = AllUtils.decrypt(shaderSource,key);
        }
        StateFlag.flag = 'a';
        LogUtil.log("DecryptGpuImageFilter","decrypto : " +decrypto);
        StateFlag.flag = 'a';
        return decrypto;
    }
}
