package com.jalvomex.learnmoney;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

/**
 * The game loop: while running it draws frame after frame on the panel's surface, the level's
 * background scaled to the surface and then the panel's money.
 */
public class MainThread extends Thread {

    private SurfaceHolder surfaceHolder;
    private MainGamePanel gamePanel;
    private volatile boolean running;
    /**
     * The surface's bounds, set again each frame rather than allocated.
     */
    private final Rect frame = new Rect();

    public MainThread(SurfaceHolder surfaceHolder, MainGamePanel gamePanel) {
        super();
        this.surfaceHolder = surfaceHolder;
        this.gamePanel = gamePanel;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            Canvas canvas = surfaceHolder.lockCanvas();
            // no surface to draw on yet, or any more: skip the frame
            if (canvas == null) {
                continue;
            }
            try {
                synchronized (surfaceHolder) {
                    // the background is decoded once per level
                    int backgroundId = gamePanel.level.getBackgroundId();
                    if (gamePanel.backgroundId != backgroundId) {
                        gamePanel.backGround = BitmapFactory.decodeResource(gamePanel.getResources(), backgroundId);
                        gamePanel.backgroundId = backgroundId;
                    }
                    frame.set(0, 0, canvas.getWidth(), canvas.getHeight());
                    canvas.drawBitmap(gamePanel.backGround, null, frame, null);
                    gamePanel.onDraw(canvas);
                }
            } finally {
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
