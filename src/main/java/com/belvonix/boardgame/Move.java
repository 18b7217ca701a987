package com.belvonix.boardgame;

/**
 * One move of piece id from (fromRow, fromCol) to (toRow, toCol); score is set by AiPlayer when it
 * weighs the move.
 */
public final class Move {
	final int id;
	final int fromRow;
	final int fromCol;
	final int toRow;
	final int toCol;
	int score;

	Move(int id, int fromRow, int fromCol, int toRow, int toCol) {
		this.id = id;
		this.fromRow = fromRow;
		this.fromCol = fromCol;
		this.toRow = toRow;
		this.toCol = toCol;
	}
}
