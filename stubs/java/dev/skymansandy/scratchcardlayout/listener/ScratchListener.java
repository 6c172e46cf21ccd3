// Small working replacement for the ScratchCardLayout library (dev.skymansandy.scratchcardlayout),
// which the registry does not serve: what a ScratchCardLayout reports while it is scratched.
package dev.skymansandy.scratchcardlayout.listener;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

public interface ScratchListener {
    void onScratchStarted();

    void onScratchProgress(ScratchCardLayout scratchCardLayout, int percent);

    void onScratchComplete();
}
