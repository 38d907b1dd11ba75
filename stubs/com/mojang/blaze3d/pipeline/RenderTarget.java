// Stand-in for Minecraft's RenderTarget; the game holds the real one.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.GlStateManager;

public class RenderTarget {
    public boolean useDepth;
    private final boolean stencilEnabled;

    public RenderTarget(boolean useDepth, boolean stencilEnabled) {
        this.useDepth = useDepth;
        this.stencilEnabled = stencilEnabled;
    }

    public boolean isStencilEnabled() {
        return stencilEnabled;
    }

    /**
     * This stub ignores other and blits a zero-sized area, unlike Minecraft, which binds both
     * framebuffers and copies across the two targets' sizes.
     */
    public void copyDepthFrom(RenderTarget other) {
        GlStateManager._glBlitFrameBuffer(0, 0, 0, 0, 0, 0, 0, 0, 256, 9728);
    }
}
