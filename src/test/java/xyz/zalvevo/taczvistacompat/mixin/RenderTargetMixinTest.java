/*
 * Checks by reflection that the mixin treats two render targets as matching when depth flags agree
 * and, if depth is on, stencil flags agree.
 */
package xyz.zalvevo.taczvistacompat.mixin;

import static org.junit.Assert.assertEquals;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.lang.reflect.Method;
import org.junit.Test;

public class RenderTargetMixinTest {
    @Test
    public void depthFormatsMatch() throws Exception {
        // The method is not public, so it is found by its parameter types and opened.
        Method match = RenderTargetMixin.class.getDeclaredMethod("depthFormatsMatch", RenderTarget.class, RenderTarget.class);
        match.setAccessible(true);
        RenderTargetMixin mixin = new RenderTargetMixin() {};
        assertEquals(true, match.invoke(mixin, new RenderTarget(true, true), new RenderTarget(true, true)));
        // Neither uses depth, so stencil is ignored.
        assertEquals(true, match.invoke(mixin, new RenderTarget(false, true), new RenderTarget(false, false)));
        assertEquals(false, match.invoke(mixin, new RenderTarget(true, false), new RenderTarget(false, false)));
        // Both use depth, so stencil must agree.
        assertEquals(false, match.invoke(mixin, new RenderTarget(true, true), new RenderTarget(true, false)));
    }
}
