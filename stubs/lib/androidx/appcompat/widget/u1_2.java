// Stand-in for a minified androidx.appcompat Runnable: kind 1 runs a PlayerController's progress update.
package androidx.appcompat.widget;

import app.player.PlayerController;

public final class u1_2 implements Runnable {
    public final int kind;
    public final Object target;

    public u1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) ((PlayerController) target).updateProgress();
    }
}
