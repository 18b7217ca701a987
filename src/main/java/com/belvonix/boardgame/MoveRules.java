/*
 * Checks moves on a 6-by-6 int board, where 0 is empty and 1 and 2 are the two sides' pieces, and
 * reports whether the side to move can still play. The three checkers share one geometry. Side 1
 * steps one square orthogonally onto an empty square. Side 2 either makes the same step or jumps
 * two squares along a row or column, over an empty square, onto an occupied one. They differ only
 * in the GameConfig turn flags: applyMove reads and flips them, isMoveAllowed only reads them, and
 * isGeometricallyLegal ignores them. The board array is never written here, so the caller moves
 * the pieces.
 */
package com.belvonix.boardgame;

import com.belvonix.boardgame.config.GameConfig;

import java.util.Random;

/**
 * 走子规则类。此类的核心是对于移动的判断和移动的处理。
 */

public final class MoveRules {
    /**
     * True only when both squares hold the same side's piece (1 and 1, or 2 and 2). An empty
     * target, an empty source or any other value is never the same owner, so those cases fall
     * through to the caller's switch.
     */
    private static boolean isSameOwner(int sourceFlag, int targetFlag) {
        if (targetFlag == 0) {
            return false;
        } else if (sourceFlag == 1 && targetFlag == 1) {
            return true;
        } else {
            return sourceFlag == 2 && targetFlag == 2;
        }
    }

    // 校验走子，合法时交换行棋方
    public static boolean applyMove(int[][] board, int row, int col, int targetRow, int targetCol) {
        // Only the target is checked against 0..5, while row and col index the board unguarded, so
        // the caller must pass a source square that lies inside the board.
        if (targetCol < 0) {
            return false;
        }
        if (targetCol > 5) {
            return false;
        }
        if (targetRow < 0) {
            return false;
        }
        if (targetRow > 5) {
            return false;
        }
        if (col == targetCol && row == targetRow) {
            return false;
        }
        // Both squares are read only after the target bounds checks, so a target such as (6, 0)
        // returns false instead of throwing.
        int sourceFlag = board[row][col];
        int targetFlag = board[targetRow][targetCol];
        if (isSameOwner(sourceFlag, targetFlag)) {
            return false;
        }
        switch (sourceFlag) {
            case 1:
                // A Manhattan distance of at most 1, together with the same-square check above,
                // allows exactly one orthogonal step. For example, (2,3) to (3,4) gives 2 and is
                // rejected.
                if (1 < Math.abs(row - targetRow) + Math.abs(targetCol - col)) {
                    return false;
                }
                if (board[targetRow][targetCol] != 0) {
                    return false;
                }
                // The turn is checked last, so a false return never leaves the flags changed. On
                // success, side 1 hands the move to side 2.
                if (GameConfig.oneToMove) {
                    GameConfig.oneToMove = false;
                    GameConfig.twoToMove = true;
                } else {
                    return false;
                }
                break;
            case 2:
                // An empty target allows only a single step. An occupied target here can only hold
                // a side 1 piece, because same-owner targets were already rejected.
                if (board[targetRow][targetCol] == 0) {
                    if (1 < Math.abs(row - targetRow) + Math.abs(targetCol - col)) {
                        return false;
                    }
                } else {
                    // 吃子：同行或同列隔一个空格跳吃
                    if (row != targetRow && col != targetCol) {
                        return false;
                    }
                    if (targetRow == row) {
                        if (2 != Math.abs(targetCol - col)) {
                            return false;
                        } else {
                            // The square in between must be empty. From (2,0) to (2,2), col <
                            // targetCol, so board[2][1] is tested; from (2,4) to (2,2),
                            // board[2][3] is tested.
                            if (col > targetCol) {
                                if (board[targetRow][targetCol + 1] != 0) {
                                    return false;
                                }
                            } else {
                                if (board[targetRow][targetCol - 1] != 0) {
                                    return false;
                                }
                            }
                        }
                    }
                    if (targetCol == col) {
                        if (2 != Math.abs(targetRow - row)) {
                            return false;
                        } else {
                            // The same rule applies on a column: from (1,3) to (3,3), the middle
                            // square board[2][3] must be 0.
                            if (targetRow > row) {
                                if (board[targetRow - 1][targetCol] != 0) {
                                    return false;
                                }
                            } else {
                                if (board[targetRow + 1][targetCol] != 0) {
                                    return false;
                                }
                            }
                        }
                    }
                }
                // As for side 1, the flags flip only after every check has passed, and the turn
                // goes back to side 1.
                if (GameConfig.twoToMove) {
                    GameConfig.twoToMove = false;
                    GameConfig.oneToMove = true;
                } else {
                    return false;
                }
                break;
            // Any other source value, including an empty square, is not a movable piece.
            default:
                return false;
        }
        return true;
    }
    /**
     * Same rules as applyMove, but no flags are changed. When againstAi is set, player one may
     * move out of turn; player two has no such bypass.
     */
    public static boolean isMoveAllowed(int[][] board, int row, int col, int targetRow, int targetCol) {
        if (targetCol < 0) {
            return false;
        }
        if (targetCol > 5) {
            return false;
        }
        if (targetRow < 0) {
            return false;
        }
        if (targetRow > 5) {
            return false;
        }
        if (col == targetCol && row == targetRow) {
            return false;
        }
        int sourceFlag = board[row][col];
        int targetFlag = board[targetRow][targetCol];
        if (isSameOwner(sourceFlag, targetFlag)) {
            return false;
        }
        switch (sourceFlag) {
            case 1:
                if (1 < Math.abs(row - targetRow) + Math.abs(targetCol - col)) {
                    return false;
                }
                if (board[targetRow][targetCol] != 0) {
                    return false;
                }
                // With againstAi false, side 1 must hold the turn. With it true, side 1's turn
                // flag is not consulted at all.
                if (!GameConfig.againstAi) {
                    if (!GameConfig.oneToMove) {
                        return false;
                    }
                }
                break;
            case 2:
                if (board[targetRow][targetCol] == 0) {
                    if (1 < Math.abs(row - targetRow) + Math.abs(targetCol - col)) {
                        return false;
                    }
                } else {
                    if (row != targetRow && col != targetCol) {
                        return false;
                    }
                    if (targetRow == row) {
                        if (2 != Math.abs(targetCol - col)) {
                            return false;
                        } else {
                            if (col > targetCol) {
                                if (board[targetRow][targetCol + 1] != 0) {
                                    return false;
                                }
                            } else {
                                if (board[targetRow][targetCol - 1] != 0) {
                                    return false;
                                }
                            }
                        }
                    }
                    if (targetCol == col) {
                        if (2 != Math.abs(targetRow - row)) {
                            return false;
                        } else {
                            if (targetRow > row) {
                                if (board[targetRow - 1][targetCol] != 0) {
                                    return false;
                                }
                            } else {
                                if (board[targetRow + 1][targetCol] != 0) {
                                    return false;
                                }
                            }
                        }
                    }
                }
                // Side 2's result always depends on twoToMove, whatever againstAi holds.
                if (!GameConfig.twoToMove) {
                    return false;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    private Random random = new Random();
    /**
     * Scratch counters for evaluateBoard, reset at the start of each call, so the instance keeps
     * no totals between calls.
     */
    private int pieceCount = 0;
    private int moveCount = 0;
    int soldierCount = 0;
    int cannonMoveCount = 0;

    /**
     * Same geometry as isMoveAllowed, with the turn flags and againstAi ignored.
     */
    public static boolean isGeometricallyLegal(int[][] board, int row, int col, int targetRow, int targetCol) {
        if (targetCol < 0) {
            return false;
        }
        if (targetCol > 5) {
            return false;
        }
        if (targetRow < 0) {
            return false;
        }
        if (targetRow > 5) {
            return false;
        }
        if (col == targetCol && row == targetRow) {
            return false;
        }
        int sourceFlag = board[row][col];
        int targetFlag = board[targetRow][targetCol];
        if (isSameOwner(sourceFlag, targetFlag)) {
            return false;
        }
        switch (sourceFlag) {
            case 1:
                if (1 < Math.abs(row - targetRow) + Math.abs(targetCol - col)) {
                    return false;
                }
                if (board[targetRow][targetCol] != 0) {
                    return false;
                }
                break;
            case 2:
                if (board[targetRow][targetCol] == 0) {
                    if (1 < Math.abs(row - targetRow) + Math.abs(targetCol - col)) {
                        return false;
                    }
                } else {
                    if (row != targetRow && col != targetCol) {
                        return false;
                    }
                    if (targetRow == row) {
                        if (2 != Math.abs(targetCol - col)) {
                            return false;
                        } else {
                            if (col > targetCol) {
                                if (board[targetRow][targetCol + 1] != 0) {
                                    return false;
                                }
                            } else {
                                if (board[targetRow][targetCol - 1] != 0) {
                                    return false;
                                }
                            }
                        }
                    }
                    if (targetCol == col) {
                        if (2 != Math.abs(targetRow - row)) {
                            return false;
                        } else {
                            if (targetRow > row) {
                                if (board[targetRow - 1][targetCol] != 0) {
                                    return false;
                                }
                            } else {
                                if (board[targetRow + 1][targetCol] != 0) {
                                    return false;
                                }
                            }
                        }
                    }
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Looks only at the side whose flag is set. For side 1 it counts the remaining pieces; for
     * side 2 it counts single-step moves. It stores that count in GameConfig.player1Count or
     * player2Count and returns the matching stuck status when the count is zero, otherwise
     * statusPlaying.
     */
    public final int evaluateBoard(int[][] board) {
        pieceCount = 0;
        moveCount = 0;
        for (int row = 0; row < board.length; row++) {
            for (int col = 0; col < board[row].length; col++) {
                if (board[row][col] == 1 && GameConfig.oneToMove) {
                    pieceCount++;
                }
                if (board[row][col] == 2) {
                    if (GameConfig.twoToMove) {
                        // Only the four adjacent squares are tried, so jumps are never counted,
                        // because an adjacent occupied target fails the distance-2 rule. Off-board
                        // targets such as col - 1 = -1 are rejected by isMoveAllowed's bounds
                        // checks before any array read.
                        if (isMoveAllowed(board, row, col, row, col + 1)) {
                            moveCount++;
                        }
                        if (isMoveAllowed(board, row, col, row, col - 1)) {
                            moveCount++;
                        }
                        if (isMoveAllowed(board, row, col, row + 1, col)) {
                            moveCount++;
                        }
                        if (isMoveAllowed(board, row, col, row - 1, col)) {
                            moveCount++;
                        }
                    }
                }
            }
        }
        // If both turn flags were true, side 2 is checked first and its stuck status is returned
        // before side 1 is considered.
        if (GameConfig.twoToMove) {
            GameConfig.player2Count = moveCount;
            if (moveCount == 0) {
                return GameConfig.statusTwoStuck;
            }
        }
        if (GameConfig.oneToMove) {
            GameConfig.player1Count = pieceCount;
            if (pieceCount == 0) {
                return GameConfig.statusOneStuck;
            }
        }
        return GameConfig.statusPlaying;
    }
}
