/*
 * Single pass with a plain-text fragment shader, read from an asset in the static initialiser,
 * taking three uniforms: the output size, a radius and a spacing. The constructor stores radius
 * and spacing. initProgram looks up u_Size, u_Radius and u_Spacing after the base has built the
 * program, and onDrawArraysPre uploads all three before every draw.
 */
package com.quavivio.android.filter.filters.artfilter.common;

import android.content.Context;
import android.opengl.GLES20;

import com.quavivio.android.GalleryApplication;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

public class InsteadExtensionsFilter extends GlImageFilter {

    private int sizeLocation;

    private static String shaderSource;

    static {
        // Runs at class load, before any constructor, so shaderSource is already set when the
        // constructor passes it to super(). The read uses the application instance available at
        // that moment.
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        shaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/common/insteadExtension.glsl");
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    public InsteadExtensionsFilter(Context context) {
        // Defaults used by the one-argument constructor: radius 8e-45F and spacing 1.
        this(context, 8e-45F,1f);
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }


    private int radiusLocation;//半径
    private float radius;
    private int spacingLocation;//范围
    private float spacing;


    public InsteadExtensionsFilter(Context context, float radius, float spacing) {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", shaderSource);
        StateFlag.flag = 'a';
        this.radius = radius;
        StateFlag.flag = 'a';
        this.spacing = spacing;
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        // The output size is read fresh on each draw rather than cached, so it follows the current
        // output dimensions.
        StateFlag.flag = 'a';

        //传递图片宽高
        GLES20.glUniform2f(sizeLocation,this.getOutputWidth(), this.getOutputHeight());
        StateFlag.flag = 'a';

        //传递半径
        GLES20.glUniform1f(radiusLocation, radius);
        StateFlag.flag = 'a';

        //传递间距
        GLES20.glUniform1f(spacingLocation, spacing);
    }

    @Override
    public void initProgram(){
        super.initProgram();
        StateFlag.flag = 'a';

        //得到uniform句柄
        sizeLocation = GLES20.glGetUniformLocation(program, "u_Size");
        StateFlag.flag = 'a';

        radiusLocation = GLES20.glGetUniformLocation(program, "u_Radius");
        StateFlag.flag = 'a';

        // As with the other two lookups, a name missing from the shader yields -1 and the matching
        // glUniform1f is silently ignored.
        spacingLocation = GLES20.glGetUniformLocation(program, "u_Spacing");
        StateFlag.flag = 'a';
        StateFlag.flag = 'a';

    }


    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer,
                       FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

}
