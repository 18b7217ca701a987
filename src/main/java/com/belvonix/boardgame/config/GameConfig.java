/*
 * Holds the game's global mutable settings and state as public static fields that other classes
 * read and write directly. MoveRules reads and flips twoToMove and oneToMove, reads againstAi, and
 * writes player1Count and player2Count.
 */
package com.belvonix.boardgame.config;

/**
 * 静态配置文件。记录游戏运行的情况及游戏配置要求
 */
public final class GameConfig {
    public static int points = 40;
    public static int menuMessage = 1;
    public static int gameMessage = 2;
    private static int reservedFlag = 3;
    public static int screenWidth = 320;
    public static int screenHeight = 480;

    /**
     * Side 2 moves first. applyMove sets both flags together, so one true flag stays one true flag
     * after each move.
     */
    public static boolean twoToMove = true;
    public static boolean oneToMove = false;

    public static int status = 0;
    /**
     * Status codes returned by MoveRules.evaluateBoard.
     */
    public static int statusPlaying = 1;
    public static int statusDraw = 2;
    public static int statusOneStuck = 3;
    public static int statusTwoStuck = 4;

    public static boolean musicEnabled = true;

    public static int backgroundIndex = 0;
    public static int soldierImageIndex = 1;
    public static int cannonImageIndex = 0;
    public static int player1Count = 18;
    public static int player2Count = 6;

    public static boolean againstAi = false;

    public static int humanPiece = 2;
}
