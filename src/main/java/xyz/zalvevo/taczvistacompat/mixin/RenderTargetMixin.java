/*
 * Stops RenderTarget.copyDepthFrom from blitting depth between targets whose depth setups differ.
 * The HEAD hook stores the source target in a thread-local, the redirected blit reads it back to
 * compare depth and stencil flags, and the RETURN hook clears it.
 */
package xyz.zalvevo.taczvistacompat.mixin;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.GlStateManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.zalvevo.taczvistacompat.FixModContext;

@Mixin(RenderTarget.class)
public abstract class RenderTargetMixin {

    /**
     * Replaces only the blit call inside copyDepthFrom; the method's other steps still run.
     */
    @Redirect(
        method = "copyDepthFrom",
        at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/platform/GlStateManager;_glBlitFrameBuffer(IIIIIIIIII)V")
    )
    private void safeBlit(int srcX0, int srcY0, int srcX1, int srcY1, int dstX0, int dstY0, int dstX1, int dstY1, int mask, int filter) {



        RenderTarget self = (RenderTarget) (Object) this;
        // Set by captureSource, which runs before this blit in the same call.
        RenderTarget other = FixModContext.currentSource.get();


        if (!depthFormatsMatch(self, other)) {
            // Skip the blit when the depth formats differ
            return;
        }


        GlStateManager._glBlitFrameBuffer(srcX0, srcY0, srcX1, srcY1, dstX0, dstY0, dstX1, dstY1, mask, filter);
    }

    private boolean depthFormatsMatch(RenderTarget self, RenderTarget other) {
        if (self.useDepth != other.useDepth) return false;
        if (!self.useDepth) return true; // הם שניהם ללא דפט, חוקי


        // With depth on both sides, stencil presence must match too: a depth-only source into a
        // depth-plus-stencil target returns false.
        if (self.isStencilEnabled() != other.isStencilEnabled()) return false;

        return true;
    }

    @Inject(method = "copyDepthFrom", at = @At("HEAD"))
    private void captureSource(RenderTarget other, CallbackInfo ci) {
        FixModContext.currentSource.set(other);
    }
    @Inject(method = "copyDepthFrom", at = @At("RETURN"))
    private void clearSource(RenderTarget other, CallbackInfo ci) {
        // Removing the entry rather than storing null leaves no target referenced by this thread
        // after the copy.
        FixModContext.currentSource.remove();
    }
}
