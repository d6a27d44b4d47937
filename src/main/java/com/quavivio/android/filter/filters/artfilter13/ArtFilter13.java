/*
 * Builds a two-stage adjustable OpenGL image effect. The first stage is an inner group that holds
 * a tone pass, a lookup-table pass from a drawable, an unsharp-mask pass and a pass whose fragment
 * shader comes from an asset file. The second stage, CompoFilter, renders a blur and a tone pass
 * of the same input into two offscreen textures and merges them with Filter9 into a third. It then
 * draws that result through Filter10, which gives its shader the size of one pixel. CompoFilter's
 * sub-filters need initProgram, onInitialized and setOutputSize before onDraw, and onDestroy
 * releases them and their framebuffers.
 */
package com.quavivio.android.filter.filters.artfilter13;

import android.content.Context;
import android.opengl.GLES20;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.FilterProActivity;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.filter.filters.artfilter.common.Filter9;
import com.quavivio.android.filter.filters.artfilter.common.LookupFilter;
import com.quavivio.android.filter.filters.artfilter.common.MultiPassFilter;
import com.quavivio.android.filter.filters.artfilter.common.ToneFilter;
import com.quavivio.android.filter.filters.artfilter.common.UnsharpMaskFilter;
import com.quavivio.android.utils.AllUtils;
import com.quavivio.android.utils.StateFlag;

import java.nio.FloatBuffer;

import unnamed.GlImageFilter;

/**
 * Outer adjustable group that chains the inner tone and lookup group with the compound
 * blur-and-merge stage and turns on the saturation and contrast controls.
 */
public class ArtFilter13 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {

	private FilterGroup1234 group;
	private CompoFilter compoFilter;

	public ArtFilter13(Context context) {

		GalleryApplication.aa = 1;
		StateFlag.flag = 'a';
		GalleryApplication.bb = 3;
		StateFlag.flag = 'a';
		// The inner group is added before the compound stage, so it is the first filter registered
		// with this group.
		group = new FilterGroup1234(context);
		StateFlag.flag = 'a';
		addFilter(group);
		GalleryApplication.aa = 1;
		StateFlag.flag = 'a';
		GalleryApplication.bb = 3;
		StateFlag.flag = 'a';
		// Registering the inner group as the value adjuster happens before setFirstValue and
		// setSecondValue, so those two calls run with the adjuster already in place; the inner
		// group in turn names its lookup filter as its own adjuster.
		setValueAdjuster(group);
		StateFlag.flag = 'a';
		setFirstValue(52);
		GalleryApplication.aa = 1;
		StateFlag.flag = 'a';
		GalleryApplication.bb = 3;
		StateFlag.flag = 'a';
		setSecondValue(49);
		StateFlag.flag = 'a';
		// The compound stage is registered last, after both values have been set.
		compoFilter = new CompoFilter(context);
		StateFlag.flag = 'a';
		addFilter(compoFilter);
		StateFlag.flag = 'a';
	}
	
	/**
	 * Always true, so the saturation control is offered for this filter whatever values are set.
	 */
	@Override
	public boolean hasSaturation() {
		GalleryApplication.aa = 1;
		StateFlag.flag = 'a';
		GalleryApplication.bb = 3;
		StateFlag.flag = 'a';
		return true;
	}
	/**
	 * The contrast slider is shown unconditionally for this filter.
	 */
	@Override
	public boolean hasContrast() {
		GalleryApplication.aa = 1;
		StateFlag.flag = 'a';
		GalleryApplication.bb = 3;
		StateFlag.flag = 'a';
		return true;
	}

	/**
	 * Inner adjustable group; its four passes are registered in the order tone, lookup, unsharp
	 * mask, then the asset-shader pass.
	 */
	public static class FilterGroup1234 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {
		
		private ToneFilter toneFilter;
		private LookupFilter maskFilter;
		private UnsharpMaskFilter shiftFilter;
		private Filter4 shaderOnlyFilter;

		public FilterGroup1234(Context context) {
			
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			// Built with the same two arguments as the tone filter inside CompoFilter.
			toneFilter = new ToneFilter(context, -4f, 1f);
			StateFlag.flag = 'a';
			// The lookup table comes from a drawable resource, so the image must be packaged under
			// that resource id.
			maskFilter = new LookupFilter(context, R.drawable.artfilter_vamvaki);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			shiftFilter = new UnsharpMaskFilter(context, 2f, 0f, 1);
			StateFlag.flag = 'a';
			shaderOnlyFilter = new Filter4(context);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';

			// Makes the lookup filter the target of this group's value adjustments, chaining down
			// from the outer group's adjuster.
			setValueAdjuster(maskFilter);
			StateFlag.flag = 'a';
			// Filters are created first and only then added, so addFilter never receives a null
			// field.
			addFilter(toneFilter);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			addFilter(maskFilter);
			StateFlag.flag = 'a';
			addFilter(shiftFilter);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			addFilter(shaderOnlyFilter);
		}
	}

	/**
	 * Single pass whose fragment shader is loaded from an asset; initProgram and onInitialized
	 * only defer to the base class.
	 */
	public static class Filter4 extends GlImageFilter {
		
		private static String fragmentShader4;

		static {
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
			// Runs once when the class loads, before any constructor, so the shader text is ready
			// for the super call; it reads through the application object rather than the
			// constructor's context.
			fragmentShader4 = (AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(
					GalleryApplication.getApplication(),
					"shader/artfilter/filter13/filter4.glsl"));
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
		}

		public Filter4(Context context) {
			// The vertex shader passes position through unchanged and copies the xy of the texture
			// coordinate into a varying for the fragment stage.
			super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
					fragmentShader4);
			
			StateFlag.flag = 'a';
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
		}

		@Override
		public void initProgram() {
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
			super.initProgram();
			StateFlag.flag = 'a';
		}

		@Override
		public void onInitialized() {
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
			super.onInitialized();
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
		}

	}

	/**
	 * Filter that draws nothing through its own program in onDraw and instead drives four
	 * sub-filters across three offscreen framebuffers that it owns.
	 */
	public static class CompoFilter extends GlImageFilter {
		
		private MultiPassFilter blurFilter;
		private ToneFilter toneFilter;
		private Filter9 scaleFilter;
		private Filter10 texelFilter;
		/**
		 * Each id array has one element set to -1 until setOutputSize fills it; onDraw reads
		 * element 0 of each, and onDestroy sets the arrays to null once they are deleted.
		 */
		private int[] framebufferIds1 = new int[]{ -1 };
		private int[] textureIds1 = new int[]{ -1 };
		private int[] framebufferIds2 = new int[]{ -1 };
		private int[] textureIds2 = new int[]{ -1 };  
		private int[] framebufferIds3 = new int[]{ -1 };
		private int[] textureIds3 = new int[]{ -1 };  

		public CompoFilter(Context context) {
			// Its own fragment shader samples inputImageTexture unchanged; onDraw does not call
			// super, so drawing goes through the sub-filters.
			super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
					"varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			// Blur pass; its output goes to the first framebuffer and later becomes the second
			// input of the merge.
			blurFilter = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 2.0F);
			StateFlag.flag = 'a';
			toneFilter = new ToneFilter(context, -4.0F, 1f);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			// Merge pass; onDraw gives it the tone output as its main texture and the blur output
			// as its second input.
			scaleFilter = new Filter9(context, 3.0F);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			// Last pass; it draws the merged texture to the bound target with per-pixel step
			// sizes.
			texelFilter = new Filter10(context);
			StateFlag.flag = 'a';
		}

		@Override
		public void onDestroy() {
			
			// The base resources go first, then each sub-filter is destroyed if present; the null
			// checks let a partly built instance be torn down.
			super.onDestroy();
			StateFlag.flag = 'a';
			if( blurFilter != null){
				StateFlag.flag = 'a';
				blurFilter.destroy();
				StateFlag.flag = 'a';
			}
			StateFlag.flag = 'a';
			if( toneFilter != null){
				GalleryApplication.aa = 1;
				StateFlag.flag = 'a';
				GalleryApplication.bb = 3;
				StateFlag.flag = 'a';
				toneFilter.destroy();
				StateFlag.flag = 'a';
			}
			StateFlag.flag = 'a';
			if( scaleFilter != null){
				StateFlag.flag = 'a';
				scaleFilter.destroy();
				StateFlag.flag = 'a';
			}
			StateFlag.flag = 'a';
			if( texelFilter != null){
				GalleryApplication.aa = 1;
				StateFlag.flag = 'a';
				GalleryApplication.bb = 3;
				StateFlag.flag = 'a';
				texelFilter.destroy();
				StateFlag.flag = 'a';
			}
			StateFlag.flag = 'a';
			if (textureIds1 != null) {
				GalleryApplication.aa = 1;
				StateFlag.flag = 'a';
				GalleryApplication.bb = 3;
				StateFlag.flag = 'a';
				// After deletion the array is set to null, so a second onDestroy skips this block
				// instead of deleting the same names again.
				GLES20.glDeleteTextures(textureIds1.length, textureIds1, 0);
				StateFlag.flag = 'a';
				textureIds1 = null;
				StateFlag.flag = 'a';
			}
			StateFlag.flag = 'a';
			if (framebufferIds1 != null) {
				StateFlag.flag = 'a';
				GLES20.glDeleteFramebuffers(framebufferIds1.length, framebufferIds1, 0);
				StateFlag.flag = 'a';
				framebufferIds1 = null;
				StateFlag.flag = 'a';
			}
			StateFlag.flag = 'a';
			if( textureIds2 != null){
				GalleryApplication.aa = 1;
				StateFlag.flag = 'a';
				GalleryApplication.bb = 3;
				StateFlag.flag = 'a';
				GLES20.glDeleteTextures(textureIds2.length, textureIds2, 0); 
				StateFlag.flag = 'a';
				textureIds2 = null;
				StateFlag.flag = 'a';
			}
			StateFlag.flag = 'a';
			if( framebufferIds2 != null){
				GalleryApplication.aa = 1;
				StateFlag.flag = 'a';
				GalleryApplication.bb = 3;
				StateFlag.flag = 'a';
				GLES20.glDeleteFramebuffers(framebufferIds2.length, framebufferIds2, 0);
				StateFlag.flag = 'a';
				framebufferIds2 = null;
				StateFlag.flag = 'a';
			}
			StateFlag.flag = 'a';
			if( textureIds3 != null){
				GalleryApplication.aa = 1;
				StateFlag.flag = 'a';
				GalleryApplication.bb = 3;
				StateFlag.flag = 'a';
				GLES20.glDeleteTextures(textureIds3.length, textureIds3, 0);
				StateFlag.flag = 'a';
				textureIds3 = null;
				StateFlag.flag = 'a';
			}
			StateFlag.flag = 'a';
			if( framebufferIds3 != null){
				StateFlag.flag = 'a';
				GLES20.glDeleteFramebuffers(framebufferIds3.length, framebufferIds3, 0);
				StateFlag.flag = 'a';
				framebufferIds3 = null;
				StateFlag.flag = 'a';
			}
		}

		/**
		 * Each sub-filter gets the same size, so every offscreen pass renders at the final
		 * resolution.
		 */
		@Override
		public void setOutputSize(int width, int height) {
			
			super.setOutputSize(width, height);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			blurFilter.setOutputSize(width, height);
			StateFlag.flag = 'a';
			toneFilter.setOutputSize(width, height);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			scaleFilter.setOutputSize(width, height);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			texelFilter.setOutputSize(width, height);
			StateFlag.flag = 'a';
			// Each id pair is filled here, so setOutputSize must run before the first onDraw; the
			// first pair alone gets the extra extension flag from GlImageFilter.
			AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebufferIds1, textureIds1, GlImageFilter.glExtensionsChecked);
			StateFlag.flag = 'a';
			AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebufferIds2, textureIds2);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			AllUtils.OpenGlUtils.createFramebufferTextures(width, height, framebufferIds3, textureIds3);
		}

		@Override
		public void initProgram() {
			
			super.initProgram();
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			// Sub-programs are built after this filter's own program, and in the order the
			// sub-filters are created.
			blurFilter.initProgram();
			StateFlag.flag = 'a';
			toneFilter.initProgram();
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			scaleFilter.initProgram();
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			texelFilter.initProgram();
			StateFlag.flag = 'a';
		}

		// Blur and tone passes go to offscreen buffers, are combined by the
		// scale filter, and the result is drawn through the texel filter.
		@Override
		public void onDraw(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer) {
			 
			StateFlag.flag = 'a';
			// Pass one: blur renders the input into framebuffer 1, which was cleared to
			// transparent black beforehand.
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds1[0]);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			GLES20.glViewport(0, 0, outputWidth, outputHeight);
			StateFlag.flag = 'a';
			GLES20.glClearColor(0, 0, 0, 0);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
			StateFlag.flag = 'a';
			// The blur filter is told which framebuffer is bound, since it may bind its own
			// targets internally and must come back to this one.
			blurFilter.setOutputFramebuffer(framebufferIds1[0]);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			blurFilter.onDraw(textureId, cubeBuffer, textureBuffer);
			StateFlag.flag = 'a';
			// Unbinding between passes keeps each pass from drawing into the target of the one
			// before.
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
			StateFlag.flag = 'a';
			// Pass two: tone renders the same input texture into framebuffer 2, which is cleared
			// first like framebuffer 1.
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds2[0]); 
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			GLES20.glViewport(0, 0, outputWidth, outputHeight);
			StateFlag.flag = 'a';
			GLES20.glClearColor(0, 0, 0, 0);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
			StateFlag.flag = 'a';
			toneFilter.onDraw(textureId, cubeBuffer, textureBuffer);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);  
			StateFlag.flag = 'a';
			// Pass three renders into framebuffer 3; it is bound without a clear, unlike the first
			// two.
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds3[0]);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			// The blur result becomes the merge's second input, using this filter's current
			// rotation and flip settings.
			scaleFilter.setSecondInput(textureIds1[0], rotation,flipVertical,flipHorizontal);
			StateFlag.flag = 'a';
			// The tone result is the main input, so swapping the two textures would swap their
			// roles in the merge.
			scaleFilter.onDraw(textureIds2[0], cubeBuffer,textureBuffer);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER,0);
			
			StateFlag.flag = 'a';
			// The viewport is reset because the sub-filters may have changed it.
			GLES20.glViewport(0, 0, outputWidth, outputHeight);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			GLES20.glClearColor(0, 0, 0, 0);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			// If GlImageFilter.noTextureIds holds a framebuffer id other than -1, the final pass
			// draws into it; otherwise it draws into framebuffer 0, which is still bound from the
			// line that ends pass three.
			if (GlImageFilter.noTextureIds[0] != -1) {
				StateFlag.flag = 'a';
				GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, GlImageFilter.noTextureIds[0]);
				StateFlag.flag = 'a';
			}
			StateFlag.flag = 'a';
			// The merged texture from framebuffer 3 goes through the texel-size pass into
			// whichever target is bound now.
			texelFilter.onDraw(textureIds3[0], cubeBuffer, textureBuffer);
		}
		
		@Override
		public void onInitialized() {
			
			super.onInitialized();
			StateFlag.flag = 'a';
			// Sub-filters are initialized in the same order they are built and drawn.
			blurFilter.onInitialized();
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			toneFilter.onInitialized();
			StateFlag.flag = 'a';
			scaleFilter.onInitialized();
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			texelFilter.onInitialized();
		}		
		
	}

	/**
	 * Final pass of the compound stage that sends the width and height of one output pixel, in
	 * texture coordinates, to its asset shader.
	 */
	public static class Filter10 extends GlImageFilter {
		
		private static String fragmentShader3;
		/**
		 * Uniform locations read in initProgram; if the shader lacks a uniform, the location is -1
		 * and OpenGL ignores the matching glUniform1f call.
		 */
		private int texelWidthLocation;
		private int texelHeightLocation;

		static {
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
			// Loaded once per class load, before the constructor hands it to the base class.
			fragmentShader3 = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(
					GalleryApplication.getApplication(),
					"shader/artfilter/filter13/filter10.glsl");
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
		}

		public Filter10(Context context) {
			super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
					fragmentShader3);
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
		}

		@Override
		protected void onDrawArraysPre() {
			
			super.onDrawArraysPre();
			StateFlag.flag = 'a';
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			// For a 1080 by 720 output, u_TexelWidth is 1/1080, about 0.000926, and u_TexelHeight
			// is 1/720, about 0.00139; a zero size gives Infinity in Java float division, not an
			// exception.
			GLES20.glUniform1f(texelWidthLocation, 1.0f / getOutputWidth());
			StateFlag.flag = 'a';
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			GLES20.glUniform1f(texelHeightLocation,
					1.0f / getOutputHeight());
		}

		@Override
		public void initProgram() {
			
			super.initProgram();
			StateFlag.flag = 'a';
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			// Locations are looked up only after super.initProgram has linked the program, and
			// onDrawArraysPre uses them, so initProgram must come first.
			this.texelWidthLocation = GLES20.glGetUniformLocation(program,
					"u_TexelWidth");
			StateFlag.flag = 'a';
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			this.texelHeightLocation = GLES20.glGetUniformLocation(program,
					"u_TexelHeight");
		}
		
		@Override
		public void onDraw(int textureId, FloatBuffer cubeBuffer,
				FloatBuffer textureBuffer) {
			
			// Drawing is left to the base class; the uniforms are set through the onDrawArraysPre
			// hook.
			super.onDraw(textureId, cubeBuffer, textureBuffer);
			GalleryApplication.aa = 1;
			GalleryApplication.bb = 3;
		}
		@Override
		public void onInitialized() {
			
			super.onInitialized();
		}		

	}

	/**
	 * Asset-shader pass that sends the output size in pixels to the shader as one two-component
	 * uniform.
	 */
	public static class Filter1 extends GlImageFilter {
		
		private static String fragmentShader2;
		/**
		 * Location of u_Size, which stays unset until initProgram runs.
		 */
		private int sizeLocation;

		static {
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
			// Its shader is read from the filter1 asset folder, not from the folder the Filter4
			// and Filter10 shaders in this file use.
			fragmentShader2 = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(
					GalleryApplication.getApplication(),
					"shader/artfilter/filter1/filter1.glsl");
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
		}

		public Filter1(Context context) {
			super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
					fragmentShader2);
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			StateFlag.flag = 'a';
		}

		@Override
		protected void onDrawArraysPre() {
			
			super.onDrawArraysPre();
			StateFlag.flag = 'a';
			// Sends the size as floats in pixels, not as a reciprocal; for 1080 by 720 the shader
			// gets (1080.0, 720.0).
			GLES20.glUniform2f(sizeLocation, getOutputWidth(), getOutputHeight());
			StateFlag.flag = 'a';
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
		}

		@Override
		public void initProgram() {
			super.initProgram();
			GalleryApplication.aa = 1;
			StateFlag.flag = 'a';
			GalleryApplication.bb = 3;
			StateFlag.flag = 'a';
			// Looked up after super.initProgram so that the program handle is valid; the value is
			// -1 if the shader has no u_Size uniform.
			sizeLocation = GLES20.glGetUniformLocation(program, "u_Size");
			StateFlag.flag = 'a';
		}

		@Override
		public void onDraw(int textureId, FloatBuffer cubeBuffer,
				FloatBuffer textureBuffer) {
			
			StateFlag.flag = 'a';
			super.onDraw(textureId, cubeBuffer, textureBuffer);
			StateFlag.flag = 'a';
		}

		@Override
		public void onInitialized() {
			super.onInitialized();
		}
	}
}
