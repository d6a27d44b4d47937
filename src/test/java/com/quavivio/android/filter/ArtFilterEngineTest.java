/*
 * Runs every ScaledFilterGroup type through a GPUImageView whose GL calls Gles20StandIn records as
 * draws, uniforms, uploads and live objects, then checks the pass graph those records describe. A
 * draw record is a slash-separated string. Its first field is the token that also prefixes each
 * uniform entry before ':', its second is a framebuffer that Gles20StandIn.attachments maps to the
 * texture written, and the rest are textures bound on sampler units. The first test walks the
 * draws forward for read-before-write and backward for the passes feeding the screen. The second
 * checks that replacing the filter releases every object it created.
 */
package com.quavivio.android.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.quavivio.android.filter.filters.artfilter.common.ScaledFilterGroup;
import com.quavivio.android.filter.image.GPUImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.Gles20StandIn;
import unnamed.GlImageFilter;

/** The engine's job, through the filters as ScaledFilterGroup builds them, on the view and the GPU stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArtFilterEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The photo's 64x48 size matches the view's laid-out size below.
     */
    private final Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);

    /**
     * Every type, with and without GL_EXT_color_buffer_half_float: each pass reads only textures that an upload or
     * an earlier pass wrote, and the passes whose values the shown sliders change feed the final image. Type 2's
     * own chain without the extension (ArtFilter12's fallback, as the first commit has it) is left out.
     */
    @Test
    public void everyPassReadsWhatWasWrittenAndTheSliderPassesFeedTheImage() {
        for (boolean extension : new boolean[]{true, false}) {
            // The flag is static, so it stays set for every object built later in this loop and
            // after this test.
            GlImageFilter.glExtensionsChecked = extension;
            for (int type = 0; type < 15; type++) {
                if (type == 2 && !extension) {
                    continue;
                }
                String name = "type " + type + (extension ? " with" : " without") + " the extension, ";
                // Clears every record left by the previous type, so only this type's view and
                // filter are counted.
                Gles20StandIn.reset();
                GPUImageView view = new GPUImageView(context);
                view.measure(View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, 64, 48);
                view.setImage(photo);
                // Drops the draws made while setting the image, so draw index 0 below is the
                // filter's first pass.
                Gles20StandIn.draws.clear();
                ScaledFilterGroup filter = new ScaledFilterGroup(context, type);
                // First frame with the shown sliders at 0; this call attaches the filter to the
                // view, which draws it.
                List<String> low = uniformsAt(view, filter, 0);
                List<String> draws = new ArrayList<>(Gles20StandIn.draws);
                Set<Integer> written = new HashSet<>();
                for (int i = 0; i < draws.size(); i++) {
                    String[] draw = draws.get(i).split("/");
                    for (Integer texture : reads(draw)) {
                        Integer upload = Gles20StandIn.uploads.get(texture);
                        // A pass may sample a texture only if an earlier pass rendered into it, or
                        // if its recorded upload index is not after this draw's index i.
                        assertTrue(name + "pass " + i + " " + draws.get(i) + " reads " + texture,
                                written.contains(texture) || upload != null && upload <= i);
                    }
                    // The framebuffer in field 1 resolves to its attached texture, which later
                    // passes may then sample.
                    written.add(Gles20StandIn.attachments.get(Integer.valueOf(draw[1])));
                }
                Set<String> feeding = new HashSet<>();
                Set<Integer> needed = new HashSet<>();
                for (int i = draws.size() - 1; i >= 0; i--) {
                    String[] draw = draws.get(i).split("/");
                    // Walking backward, the last draw always feeds because feeding is still empty.
                    // An earlier pass joins only if its output texture is one a feeding pass still
                    // needs. For example, if the last pass reads T5 and pass 3 writes T5, pass 3
                    // joins and its own inputs become needed. A pass whose output nobody later
                    // reads is skipped.
                    if (feeding.isEmpty() || needed.remove(Gles20StandIn.attachments.get(Integer.valueOf(draw[1])))) {
                        feeding.add(draw[0]);
                        needed.addAll(reads(draw));
                    }
                }
                // Second frame with the sliders at 100; the view already holds the filter, so
                // uniformsAt only requests a render.
                List<String> changed = uniformsAt(view, filter, 100);
                // removeAll leaves only the entries whose name=value text differs from the 0
                // frame, that is, the uniforms the sliders moved.
                changed.removeAll(low);
                // A type that shows a slider must move some uniform, and a type that shows none
                // must move none; != on booleans acts as exclusive or.
                assertTrue(name + "sliders", changed.isEmpty() != (filter.hasSaturation() || filter.hasContrast()));
                for (String uniform : changed) {
                    // The prefix before ':' of each moved uniform must name a pass in feeding, so
                    // no slider drives a pass whose output is thrown away.
                    assertTrue(name + "slider value " + uniform, feeding.contains(uniform.split(":")[0]));
                }
            }
        }
    }

    /**
     * Every type, with and without the extension: switching the view to another filter deletes the textures and
     * framebuffers the old one made, its lookup and overlay images included, and its programs.
     */
    @Test
    public void switchingAwayFreesWhatTheOldFilterMade() {
        for (boolean extension : new boolean[]{true, false}) {
            GlImageFilter.glExtensionsChecked = extension;
            for (int type = 0; type < 15; type++) {
                String name = "type " + type + (extension ? " with" : " without") + " the extension, ";
                Gles20StandIn.reset();
                GPUImageView view = new GPUImageView(context);
                view.measure(View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, 64, 48);
                view.setImage(photo);
                // Snapshots the textures and framebuffers that exist with only the image set;
                // after the switch, exactly these must remain.
                Set<Integer> textures = new HashSet<>(Gles20StandIn.textures);
                Set<Integer> framebuffers = new HashSet<>(Gles20StandIn.framebuffers);
                view.setFilter(new ScaledFilterGroup(context, type));
                GlImageFilter next = new GlImageFilter();
                // Replacing the group with a plain GlImageFilter must make the view release
                // everything the group created.
                view.setFilter(next);
                assertEquals(name + "textures", textures, Gles20StandIn.textures);
                assertEquals(name + "framebuffers", framebuffers, Gles20StandIn.framebuffers);
                // Exactly one program may remain, the new filter's, so the group's programs and
                // any made before it must all be gone.
                assertEquals(name + "programs", Collections.singleton(next.getProgram()), Gles20StandIn.programs);
            }
        }
    }

    /** The textures a draw record shows bound on the units the filters sample. */
    private static List<Integer> reads(String[] draw) {
        List<Integer> textures = new ArrayList<>();
        // Fields 0 and 1 are the program token and the framebuffer, so sampler units start at
        // index 2; "null" and "0" mark a unit with no texture bound.
        for (int unit = 2; unit < draw.length; unit++) {
            if (!draw[unit].equals("null") && !draw[unit].equals("0")) {
                textures.add(Integer.valueOf(draw[unit]));
            }
        }
        return textures;
    }

    /** Sets the sliders the filter shows, draws a frame and returns the uniforms it uploaded. */
    private static List<String> uniformsAt(GPUImageView view, ScaledFilterGroup filter, int progress) {
        // Only the sliders the filter reports are set; any other slider keeps its current value.
        if (filter.hasSaturation()) {
            filter.setFirstValue(progress);
        }
        if (filter.hasContrast()) {
            filter.setSecondValue(progress);
        }
        Gles20StandIn.uniforms.clear();
        // The first call attaches the filter, which draws; later calls re-render the already
        // attached filter, so either path records a draw's uniforms.
        if (view.getFilter() == filter) {
            view.requestRender();
        } else {
            view.setFilter(filter);
        }
        return new ArrayList<>(Gles20StandIn.uniforms);
    }
}
