/*
 * Builds an OpenGL ES 2.0 image filter out of nested filter groups and render passes that are
 * driven by hand. ArtFilter3 registers FilterGroup123 first, which holds a LookupFilter on the
 * artfilter_vamvaki drawable followed by Filter2 and Filter3, and then CompoFilter1. CompoFilter1
 * runs FilterGroup4_11, which is an unsharp mask followed by CompoFilter2, and then has Filter12
 * mix that result with CompoFilter1's own input. CompoFilter2 makes five draws through offscreen
 * framebuffers: a multi-pass stage and a tone stage on the same input, Filter9 combining the two,
 * Filter10, and finally Filter11 with a paper lookup texture, which writes into the framebuffer
 * array that CompoFilter1 owns. Each composite must get setOutputSize before its first onDraw,
 * because that call creates its framebuffers and textures and hands CompoFilter1's array down to
 * CompoFilter2.
 */
package com.quavivio.android.filter.filters.artfilter3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
 * Adjustable top-level group. It registers filterGroup as its value adjuster and starts with first
 * and second values of 49 and 50.
 */
public class ArtFilter3 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {
   private final CompoFilter1 compoFilter;
   private final FilterGroup123 filterGroup;

   public ArtFilter3(Context context) {
      super();
      // Each StateFlag.flag, filterMode and filterVariant write in these classes stores the same
      // constant (97, 1 and 3). Repeating a write therefore changes nothing after the first one.
      // These are shared static fields, so any other code that reads them sees these values once
      // any of these classes has run.
      StateFlag.flag = 97;
      GalleryApplication.filterMode = 1;
      StateFlag.flag = 97;
      GalleryApplication.filterVariant = 3;
      StateFlag.flag = 97;
      // filterGroup is registered as the value adjuster before the starting values are set below.
      // compoFilter is not an adjuster and is created and added only after those values are set.
      this.filterGroup = new FilterGroup123(context);
      StateFlag.flag = 97;
      super.addFilter((GlImageFilter)this.filterGroup);
      StateFlag.flag = 97;
      super.setValueAdjuster(this.filterGroup);
      StateFlag.flag = 97;
      GalleryApplication.filterMode = 1;
      StateFlag.flag = 97;
      GalleryApplication.filterVariant = 3;
      StateFlag.flag = 97;
      // Sets the starting values for the two adjustable settings, after filterGroup has been
      // registered as the adjuster.
      this.setFirstValue(49);
      StateFlag.flag = 97;
      this.setSecondValue(50);
      StateFlag.flag = 97;
      GalleryApplication.filterMode = 1;
      StateFlag.flag = 97;
      GalleryApplication.filterVariant = 3;
      StateFlag.flag = 97;
      // Added after filterGroup, so CompoFilter1 is the second and last filter registered in this
      // group.
      this.compoFilter = new CompoFilter1(context);
      StateFlag.flag = 97;
      super.addFilter((GlImageFilter)this.compoFilter);
   }

   /**
    * Both overrides return true with no condition, so any caller that asks which controls this
    * filter supports is told saturation and contrast.
    */
   @Override
   public boolean hasSaturation() {
      return true;
   }

   @Override
   public boolean hasContrast() {
      return true;
   }

   /**
    * Composite filter that wraps two inner filters. group4_11 renders the input into
    * framebufferIds, then filter12 draws using both that texture and the original input. onDraw
    * never calls super.onDraw, so this filter's own copy program is compiled but never drawn.
    */
   public static class CompoFilter1 extends GlImageFilter {
      /**
       * Shared by reference with CompoFilter2 through setOutputFramebuffer. CompoFilter2 reads
       * index 0 when it draws, not at the moment it is handed the array. Starts as {-1} and is set
       * to null in onDestroy.
       */
      private int[] framebufferIds = new int[]{-1};
      private ArtFilter3.FilterGroup4_11 group4_11;
      private Filter12 filter12;
      /**
       * Texture paired with framebufferIds and passed with it to createFramebufferTextures. onDraw
       * reads index 0 as filter12's main input.
       */
      private int[] textureIds = new int[]{-1};

      public CompoFilter1(Context context) {
         super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.group4_11 = new ArtFilter3.FilterGroup4_11(context);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter12 = new Filter12(context);
         StateFlag.flag = 97;
      }

      @Override
      public void initProgram() {
         // Compiles this filter's own program first, then the inner group's, then filter12's.
         // Neither inner filter is added to any group, so they have to be set up here by hand.
         super.initProgram();
         StateFlag.flag = 97;
         this.group4_11.initProgram();
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter12.initProgram();
      }

      @Override
      public void onDestroy() {
         StateFlag.flag = 97;
         super.onDestroy();
         StateFlag.flag = 97;
         // Inner filters are destroyed before the GL objects are deleted. Each resource is checked
         // for null and set to null afterwards, so a second onDestroy skips all the deletes.
         if (this.group4_11 != null) {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
            this.group4_11.destroy();
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.filter12 != null) {
            StateFlag.flag = 97;
            this.filter12.destroy();
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.textureIds != null) {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
            // If setOutputSize never ran, the array still holds -1. GL ignores names that are not
            // existing textures or framebuffers, so in that case this delete does nothing.
            GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
            StateFlag.flag = 97;
            this.textureIds = null;
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.framebufferIds != null) {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
            GLES20.glDeleteFramebuffers(this.framebufferIds.length, this.framebufferIds, 0);
            StateFlag.flag = 97;
            this.framebufferIds = null;
            StateFlag.flag = 97;
         }

      }

      @Override
      public void onInitialized() {
         super.onInitialized();
         StateFlag.flag = 97;
         // Forwards initialisation to both inner filters after this filter's own, in the same
         // order initProgram uses.
         this.group4_11.onInitialized();
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter12.onInitialized();
         StateFlag.flag = 97;
      }

      @Override
      public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
         StateFlag.flag = 97;
         // The group renders into this filter's own framebuffer
         this.group4_11.onDraw(textureId, cubeBuffer, textureBuffer);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         // The original input becomes filter12's second texture, passed on with this filter's own
         // rotation and flip settings.
         this.filter12.setSecondInput(textureId, this.rotation, this.flipVertical, this.flipHorizontal);
         StateFlag.flag = 97;
         // When noTextureIds[0] is not -1, that framebuffer is bound as filter12's target.
         // Otherwise filter12 draws into whatever framebuffer is still bound after group4_11
         // finishes.
         if (noTextureIds[0] != -1) {
            StateFlag.flag = 97;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, noTextureIds[0]);
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         // filter12 gets the original input through setSecondInput above and the group's result here.
         // textureIds[0] is the texture created together with framebufferIds, which CompoFilter2
         // has just drawn into.
         this.filter12.onDraw(this.textureIds[0], cubeBuffer, textureBuffer);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
      }

      @Override
      public void setOutputSize(int width, int height) {
         // Pushes the size to the inner filters first, then creates the framebuffer and texture
         // pair at the same size and hands the array to CompoFilter2. This must run before the
         // first onDraw: until then framebufferIds and textureIds hold -1 and CompoFilter2's
         // output array is null.
         super.setOutputSize(width, height);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.group4_11.setOutputSize(width, height);
         StateFlag.flag = 97;
         this.filter12.setOutputSize(width, height);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.framebufferIds, this.textureIds);
         StateFlag.flag = 97;
         if (this.group4_11 != null) {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
            // Passes the array itself, not framebufferIds[0]. CompoFilter2 keeps the reference and
            // binds its index 0 in its final pass.
            this.group4_11.setOutputFramebuffer(this.framebufferIds);
            StateFlag.flag = 97;
         }
      }
   }

   /**
    * Single-input filter whose fragment shader is read from filter10.glsl, and whose overrides do
    * nothing beyond calling the base methods. In CompoFilter2 it draws pass2Texture into
    * pass3Framebuffer.
    */
   public static class Filter10 extends GlImageFilter {
      private static String fragmentShaderSource;

      static {
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         // The shader text is read once, when the class is first initialised, through
         // GalleryApplication.getApplication(). The application object must therefore exist before
         // this class is first used, and every instance shares the same source.
         fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter3/filter10.glsl");
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      public Filter10(Context context) {
         super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShaderSource);
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      @Override
      protected void onDrawArraysPre() {
         super.onDrawArraysPre();
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      @Override
      public void initProgram() {
         super.initProgram();
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      @Override
      public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
         super.onDraw(textureId, cubeBuffer, textureBuffer);
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      @Override
      public void onInitialized() {
         super.onInitialized();
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }
   }

   /**
    * Two-input filter whose second sampler holds a paper image decoded from a drawable in the
    * constructor. It is the last draw in CompoFilter2, and its fragment shader comes from
    * filter11.glsl.
    */
   public static class Filter11 extends GlImageFilter {
      private static String fragmentShaderSource;
      /**
       * Bound to texture unit 3 on every draw and deleted in onDestroy. It holds -1 before any
       * texture is set and again after destruction.
       */
      public int lookupTexture = -1;
      private Bitmap lookupBitmap;
      /**
       * Filled in initProgram and used in onDrawArraysPre, so initProgram must run before any
       * draw.
       */
      private int inputTexture2Location;

      static {
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         // Loaded once per class through the application object, in the same way as the other
         // shader-backed filters here.
         fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter3/filter11.glsl");
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      public Filter11(Context context) {
         super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShaderSource);
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         // The decoded bitmap stays in lookupBitmap until onDestroy recycles it. If decodeResource
         // returns null, setLookupBitmap stores null and queues no upload.
         Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.artfilter3_lookup_paper);
         this.setLookupBitmap(bitmap);
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      @Override
      protected void onDrawArraysPre() {
         super.onDrawArraysPre();
         StateFlag.flag = 97;
         // GL_TEXTURE3 matches the value 3 given to the inputImageTexture2 sampler below. Change
         // both together.
         GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
         StateFlag.flag = 97;
         GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.lookupTexture);
         StateFlag.flag = 97;
         GLES20.glUniform1i(this.inputTexture2Location, 3);
         StateFlag.flag = 97;
      }

      @Override
      public void initProgram() {
         super.initProgram();
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         // Must follow super.initProgram, which creates the program that this query reads.
         this.inputTexture2Location = GLES20.glGetUniformLocation(this.getProgram(), "inputImageTexture2");
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      @Override
      public void onDestroy() {
         super.onDestroy();
         // isRecycled keeps a bitmap that is already recycled from being recycled again. The field
         // is then set to null so later calls skip this step.
         if (this.lookupBitmap != null && !this.lookupBitmap.isRecycled()) {
            StateFlag.flag = 97;
            this.lookupBitmap.recycle();
            StateFlag.flag = 97;
            this.lookupBitmap = null;
         }

         StateFlag.flag = 97;
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         // Wraps the single name in a new array for the delete, then resets the field to -1 so it
         // again reads as having no texture.
         GLES20.glDeleteTextures(1, new int[]{this.lookupTexture}, 0);
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         this.lookupTexture = -1;
      }

      @Override
      public void onInitialized() {
         super.onInitialized();
      }

      /**
       * A recycled bitmap is ignored and the current one stays in place. A null bitmap clears
       * lookupBitmap but queues nothing, so lookupTexture keeps its current value. Any other
       * bitmap is stored and a TextureLoader is queued through runOnDraw.
       */
      public void setLookupBitmap(Bitmap bitmap) {
         StateFlag.flag = 97;
         if (bitmap != null && bitmap.isRecycled()) {
            StateFlag.flag = 97;
         } else {
            StateFlag.flag = 97;
            this.lookupBitmap = bitmap;
            StateFlag.flag = 97;
            if (this.lookupBitmap == null) {
               StateFlag.flag = 97;
            } else {
               // Texture upload has to happen on the GL thread
               this.runOnDraw(new TextureLoader(this, bitmap));
            }
         }

      }
   }

   /**
    * Runs five draws through four framebuffer and texture pairs it owns, plus one framebuffer
    * supplied by its caller. None of its five inner filters is added to a group, so this class
    * forwards size, program setup, initialisation and destruction to each of them itself. Its own
    * copy program is never drawn, because onDraw never calls super.onDraw.
    */
   public static class CompoFilter2 extends GlImageFilter {
      /**
       * Array handed over through setOutputFramebuffer, which FilterGroup4_11 forwards from
       * CompoFilter1. It is null until then, and onDraw reads its index 0 in the final pass.
       */
      private int[] outputFramebuffer;
      private Filter9 filter9;
      private MultiPassFilter filterStage1;
      private Filter10 filter10;
      private Filter11 filter11;
      private ToneFilter filterStage2;
      /**
       * Each pair starts as {-1}, is passed to createFramebufferTextures in setOutputSize, and is
       * deleted and set to null in onDestroy. The numbers follow the draw order: pass0 and pass1
       * both read the input, pass2 reads both of them, and pass3 reads pass2.
       */
      private int[] pass1Framebuffer = new int[]{-1};
      private int[] pass1Texture = new int[]{-1};
      private int[] pass2Framebuffer = new int[]{-1};
      private int[] pass2Texture = new int[]{-1};
      private int[] pass3Framebuffer = new int[]{-1};
      private int[] pass3Texture = new int[]{-1};
      private int[] pass0Framebuffer = new int[]{-1};
      private int[] pass0Texture = new int[]{-1};

      public CompoFilter2(Context context) {
         super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         // Stage 1 comes from the factory with the argument 2.0F. Stage 2 is a ToneFilter built
         // with -4.0F and 1.0F. Both stages read the same original input in onDraw.
         this.filterStage1 = FilterProActivity.FilterGroupFactory.createGroupFilter(context, 2.0F);
         StateFlag.flag = 97;
         this.filterStage2 = new ToneFilter(context, -4.0F, 1.0F);
         StateFlag.flag = 97;
         this.filter9 = new Filter9(context);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter10 = new Filter10(context);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter11 = new Filter11(context);
         StateFlag.flag = 97;
      }

      @Override
      public void setOutputSize(int width, int height) {
         // Every inner filter and every pass texture gets the same width and height. That is why
         // each pass can use outputWidth and outputHeight for its viewport.
         super.setOutputSize(width, height);
         StateFlag.flag = 97;
         this.filterStage1.setOutputSize(width, height);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filterStage2.setOutputSize(width, height);
         StateFlag.flag = 97;
         this.filter9.setOutputSize(width, height);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter10.setOutputSize(width, height);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter11.setOutputSize(width, height);
         StateFlag.flag = 97;
         AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.pass0Framebuffer, this.pass0Texture, glExtensionsChecked);
         StateFlag.flag = 97;
         AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.pass1Framebuffer, this.pass1Texture);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.pass2Framebuffer, this.pass2Texture);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         AllUtils.OpenGlUtils.createFramebufferTextures(width, height, this.pass3Framebuffer, this.pass3Texture);
      }

      @Override
      public void initProgram() {
         StateFlag.flag = 97;
         // Sets up this filter's own program first, then the inner filters in draw order.
         // Filter11's initProgram is the call that fills its inputImageTexture2 location.
         super.initProgram();
         StateFlag.flag = 97;
         this.filterStage1.initProgram();
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filterStage2.initProgram();
         StateFlag.flag = 97;
         this.filter9.initProgram();
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter10.initProgram();
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter11.initProgram();
      }

      @Override
      public void onDestroy() {
         // Destroys the inner filters first, then each texture and framebuffer pair, setting each
         // array to null after its delete so a repeated call skips it. outputFramebuffer is not
         // deleted here; CompoFilter1 owns that array and deletes it in its own onDestroy.
         super.onDestroy();
         StateFlag.flag = 97;
         if (this.filterStage1 != null) {
            StateFlag.flag = 97;
            this.filterStage1.destroy();
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         if (this.filterStage2 != null) {
            StateFlag.flag = 97;
            this.filterStage2.destroy();
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.filter9 != null) {
            StateFlag.flag = 97;
            this.filter9.destroy();
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.filter10 != null) {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
            this.filter10.destroy();
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.filter11 != null) {
            StateFlag.flag = 97;
            this.filter11.destroy();
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.pass0Texture != null) {
            StateFlag.flag = 97;
            GLES20.glDeleteTextures(this.pass0Texture.length, this.pass0Texture, 0);
            StateFlag.flag = 97;
            this.pass0Texture = null;
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.pass0Framebuffer != null) {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
            GLES20.glDeleteFramebuffers(this.pass0Framebuffer.length, this.pass0Framebuffer, 0);
            StateFlag.flag = 97;
            this.pass0Framebuffer = null;
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.pass1Texture != null) {
            StateFlag.flag = 97;
            GLES20.glDeleteTextures(this.pass1Texture.length, this.pass1Texture, 0);
            StateFlag.flag = 97;
            this.pass1Texture = null;
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.pass1Framebuffer != null) {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
            GLES20.glDeleteFramebuffers(this.pass1Framebuffer.length, this.pass1Framebuffer, 0);
            StateFlag.flag = 97;
            this.pass1Framebuffer = null;
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.pass2Texture != null) {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
            GLES20.glDeleteTextures(this.pass2Texture.length, this.pass2Texture, 0);
            StateFlag.flag = 97;
            this.pass2Texture = null;
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         if (this.pass2Framebuffer != null) {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
            GLES20.glDeleteFramebuffers(this.pass2Framebuffer.length, this.pass2Framebuffer, 0);
            StateFlag.flag = 97;
            this.pass2Framebuffer = null;
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.pass3Texture != null) {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
            GLES20.glDeleteTextures(this.pass3Texture.length, this.pass3Texture, 0);
            StateFlag.flag = 97;
            this.pass3Texture = null;
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         if (this.pass3Framebuffer != null) {
            StateFlag.flag = 97;
            GalleryApplication.filterMode = 1;
            StateFlag.flag = 97;
            GalleryApplication.filterVariant = 3;
            StateFlag.flag = 97;
            GLES20.glDeleteFramebuffers(this.pass3Framebuffer.length, this.pass3Framebuffer, 0);
            StateFlag.flag = 97;
            this.pass3Framebuffer = null;
            StateFlag.flag = 97;
         }

         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      @Override
      public void onInitialized() {
         // Forwards initialisation to all five inner filters in the same order as initProgram.
         super.onInitialized();
         StateFlag.flag = 97;
         this.filterStage1.onInitialized();
         StateFlag.flag = 97;
         this.filterStage2.onInitialized();
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter9.onInitialized();
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter10.onInitialized();
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         this.filter11.onInitialized();
         StateFlag.flag = 97;
      }

      @Override
      public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
         // Pass 0: multi-pass filter on the input
         StateFlag.flag = 97;
         // Binding 0 after each pass returns to the default framebuffer.
         GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.pass0Framebuffer[0]);
         StateFlag.flag = 97;
         // The viewport matches the pass textures, which setOutputSize creates at outputWidth by
         // outputHeight.
         GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
         StateFlag.flag = 97;
         GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         // Each pass starts from transparent black with a cleared depth buffer.
         GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
         StateFlag.flag = 97;
         // The multi-pass stage is handed pass0's id as its output target as well as having it
         // bound above. The tone stage in pass 1 gets no such call and relies on the bind alone.
         this.filterStage1.setOutputFramebuffer(this.pass0Framebuffer[0]);
         StateFlag.flag = 97;
         // Passes 0 and 1 both read the original textureId, each into its own texture. Pass 2
         // needs both of them to have finished.
         this.filterStage1.onDraw(textureId, cubeBuffer, textureBuffer);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
         // Pass 1: tone filter on the input
         StateFlag.flag = 97;
         GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.pass1Framebuffer[0]);
         StateFlag.flag = 97;
         GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
         StateFlag.flag = 97;
         GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
         StateFlag.flag = 97;
         this.filterStage2.onDraw(textureId, cubeBuffer, textureBuffer);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
         // Pass 2: combine the results of passes 0 and 1
         StateFlag.flag = 97;
         // This pass makes no glViewport call of its own. It uses the one set for pass 1, which
         // has the same size.
         GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.pass2Framebuffer[0]);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
         StateFlag.flag = 97;
         GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
         StateFlag.flag = 97;
         // filter9 gets pass0's texture through setSecondInput and pass1's through onDraw. Swapping
         // these calls swaps the two inputs.
         this.filter9.setSecondInput(this.pass0Texture[0], this.rotation, this.flipVertical, this.flipHorizontal);
         StateFlag.flag = 97;
         this.filter9.onDraw(this.pass1Texture[0], cubeBuffer, textureBuffer);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
         // Pass 3
         StateFlag.flag = 97;
         GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.pass3Framebuffer[0]);
         StateFlag.flag = 97;
         GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
         StateFlag.flag = 97;
         GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         // Filter10 reads pass2's combined result and writes pass3Texture, which the final pass
         // then reads.
         this.filter10.onDraw(this.pass2Texture[0], cubeBuffer, textureBuffer);
         StateFlag.flag = 97;
         GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
         // Final pass: paper lookup into the externally supplied framebuffer
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         // outputFramebuffer must be set by this point; CompoFilter1 supplies it from
         // setOutputSize. Traced for an input texture T: stage 1 of T goes to pass0, the tone
         // stage of T to pass1, filter9 of pass1 and pass0 to pass2, filter10 to pass3, and
         // filter11 into outputFramebuffer[0].
         GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.outputFramebuffer[0]);
         StateFlag.flag = 97;
         GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
         StateFlag.flag = 97;
         // Filter11 samples pass3 as its main texture and its paper texture on unit 3. The result
         // lands in CompoFilter1's texture, which Filter12 reads next.
         this.filter11.onDraw(this.pass3Texture[0], cubeBuffer, textureBuffer);
         StateFlag.flag = 97;
         GalleryApplication.filterMode = 1;
         StateFlag.flag = 97;
         GalleryApplication.filterVariant = 3;
         StateFlag.flag = 97;
         // Unbinding leaves framebuffer 0 bound when control returns to the caller.
         GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
      }

      /**
       * Keeps the array reference, not the value at its index 0, so a later change to index 0 by
       * the owner is picked up on the next draw.
       */
      public void setOutputFramebuffer(int[] outputFramebuffer) {
         this.outputFramebuffer = outputFramebuffer;
      }
   }

   /**
    * Group holding an unsharp-mask filter followed by CompoFilter2. It keeps a field only for
    * CompoFilter2, so that it can pass the output framebuffer array down to it.
    */
   public static class FilterGroup4_11 extends AllUtils.GlFilters.FilterGroup {
      private ArtFilter3.CompoFilter2 compoFilter2;

      public FilterGroup4_11(Context context) {
         // Built with null and then filled by addFilter in order: first the unsharp mask,
         // constructed with 1.0F, 0.05F and 2, then CompoFilter2.
         super(null);
         super.addFilter(new UnsharpMaskFilter(context, 1.0F, 0.05F, 2));
         this.compoFilter2 = new ArtFilter3.CompoFilter2(context);
         super.addFilter(this.compoFilter2);
      }

      public void setOutputFramebuffer(int[] outputFramebuffer) {
         // Only forwards the array, and does nothing when compoFilter2 is null.
         if (this.compoFilter2 != null) {
            this.compoFilter2.setOutputFramebuffer(outputFramebuffer);
         }

      }
   }

   /**
    * Adjustable group of a LookupFilter on the artfilter_vamvaki drawable, Filter2 and Filter3,
    * added in that order. ArtFilter3 registers this group as its value adjuster.
    */
   public static class FilterGroup123 extends AllUtils.GlFilters.FilterGroup.AdjustableGroup {
      private final LookupFilter baseFilter;
      private final Filter2 filter2;
      private final Filter3 filter3;

      public FilterGroup123(Context context) {
         super();
         this.baseFilter = new LookupFilter(context, R.drawable.artfilter_vamvaki);
         this.filter2 = new Filter2(context);
         this.filter3 = new Filter3(context);
         // The LookupFilter is both this group's value adjuster and its first filter. The adjuster
         // is registered before any filter is added.
         super.setValueAdjuster(this.baseFilter);
         super.addFilter((GlImageFilter)this.baseFilter);
         super.addFilter(this.filter2);
         super.addFilter(this.filter3);
      }
   }

   /**
    * Single-input filter whose fragment shader comes from filter2.glsl. It also receives the
    * output size in the u_Size uniform on every draw.
    */
   public static class Filter2 extends GlImageFilter {
      private static String fragmentShaderSource;
      public int textureId = -1;
      private int sizeLocation;

      static {
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter3/filter2.glsl");
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      public Filter2(Context context) {
         super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShaderSource);
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      @Override
      protected void onDrawArraysPre() {
         StateFlag.flag = 97;
         super.onDrawArraysPre();
         StateFlag.flag = 97;
         // Sends the current output size as floats at draw time, so a size change after
         // initProgram shows up on the next draw. For example, a 720 by 1280 output sets u_Size to
         // (720.0, 1280.0).
         GLES20.glUniform2f(this.sizeLocation, (float)this.getOutputWidth(), (float)this.getOutputHeight());
      }

      @Override
      public void initProgram() {
         super.initProgram();
         // Reads the program field after super.initProgram has run, then stores the u_Size
         // location that onDrawArraysPre uses.
         this.sizeLocation = GLES20.glGetUniformLocation(this.program, "u_Size");
      }

      @Override
      public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         super.onDraw(textureId, cubeBuffer, textureBuffer);
      }

      @Override
      public void onInitialized() {
         StateFlag.flag = 97;
         super.onInitialized();
         StateFlag.flag = 97;
      }
   }

   /**
    * Single-input filter whose fragment shader comes from filter3.glsl, and whose overrides do
    * nothing beyond calling the base methods. It is the last of FilterGroup123's three filters.
    */
   public static class Filter3 extends GlImageFilter {
      private static String fragmentShaderSource;

      static {
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter3/filter3.glsl");
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      public Filter3(Context context) {
         super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShaderSource);
      }

      @Override
      public void initProgram() {
         super.initProgram();
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      @Override
      public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
         super.onDraw(textureId, cubeBuffer, textureBuffer);
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      @Override
      public void onInitialized() {
         super.onInitialized();
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }
   }

   /**
    * Two-input filter built on AllUtils.FilterBase, with its fragment shader read from
    * filter12.glsl. CompoFilter1 gives it the original input as its second texture and
    * CompoFilter2's result as its main texture.
    */
   public static class Filter12 extends AllUtils.FilterBase {
      private static String fragmentShaderSource;

      static {
         StateFlag.flag = 97;
         StateFlag.flag = 97;
         fragmentShaderSource = AllUtils.OpenGlUtils.ShaderLoader.readShaderAsset(GalleryApplication.getApplication(), "shader/artfilter/filter3/filter12.glsl");
         StateFlag.flag = 97;
         StateFlag.flag = 97;
      }

      public Filter12(Context context) {
         super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShaderSource);
      }

      @Override
      protected void onDrawArraysPre() {
         StateFlag.flag = 97;
         // Does not call super.onDrawArraysPre. It binds the texture given through setSecondInput
         // to unit 3 and points inputImageTexture2 at that unit, so the unit and the value 3 must
         // be changed together.
         GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
         StateFlag.flag = 97;
         GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.secondTextureId);
         StateFlag.flag = 97;
         GLES20.glUniform1i(this.secondTextureLocation, 3);
      }

      @Override
      public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
         super.onDraw(textureId, cubeBuffer, textureBuffer);
      }

      @Override
      public void setSecondInput(int textureId, AllUtils.OpenGlUtils.Rotation rotation, boolean flipVertical, boolean flipHorizontal) {
         super.setSecondInput(textureId, rotation, flipVertical, flipHorizontal);
      }

      @Override
      public void onInitialized() {
         super.onInitialized();
      }

      @Override
      public void initProgram() {
         StateFlag.flag = 97;
         // Does all of the program setup itself instead of calling super.initProgram. It links the
         // program, looks up the position and texture-coordinate attributes and the
         // inputImageTexture uniform, marks the filter as initialised, then finds
         // inputImageTexture2 and builds the buffers. Setup that the base initProgram does beyond
         // these steps is not run for this class.
         this.program = AllUtils.OpenGlUtils.createProgram(this.vertexShader, this.fragmentShader);
         StateFlag.flag = 97;
         this.positionHandle = GLES20.glGetAttribLocation(this.program, "position");
         StateFlag.flag = 97;
         this.textureUniformHandle = GLES20.glGetUniformLocation(this.program, "inputImageTexture");
         StateFlag.flag = 97;
         this.textureCoordinateHandle = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate");
         StateFlag.flag = 97;
         this.initialized = true;
         StateFlag.flag = 97;
         // Looked up after the program is linked above, and read by onDrawArraysPre on every draw.
         this.secondTextureLocation = GLES20.glGetUniformLocation(this.getProgram(), "inputImageTexture2");
         StateFlag.flag = 97;
         this.initBuffers();
      }
   }
}
