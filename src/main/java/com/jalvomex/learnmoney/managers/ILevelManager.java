/*
 * Declares an interface to set up, declare and count game levels.
 */
package com.jalvomex.learnmoney.managers;

public interface ILevelManager {
    void initLevels(int initLevels, int previousCompletedLevel);
    void declareLevels();
    int getLevelCount();
}
