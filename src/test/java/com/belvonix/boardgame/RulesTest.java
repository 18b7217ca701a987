/*
 * Calls MoveRules and AiPlayer directly on boards built from digit strings, without launching
 * anything: 0 is an empty square, 1 a soldier and 2 a cannon. Whose turn it is lives in the static
 * GameConfig flags, which a legal move flips and an illegal one leaves alone, so each test sets
 * them before it starts.
 */
package com.belvonix.boardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvonix.boardgame.config.GameConfig;

import org.junit.Before;
import org.junit.Test;

/** The rules the games rest on: moves, the end of a game, and the AI's choice. */
public class RulesTest {
	/**
	 * Every test starts with the cannons to move in a two-player game, with the human playing the
	 * cannons.
	 */
	@Before
	public void cannonsToMove() {
		GameConfig.twoToMove = true;
		GameConfig.oneToMove = false;
		GameConfig.againstAi = false;
		GameConfig.humanPiece = 2;
	}

	static void soldiersToMove() {
		GameConfig.twoToMove = false;
		GameConfig.oneToMove = true;
	}

	/** A board from six rows of six digits. */
	static int[][] board(String... rows) {
		int[][] board = new int[6][6];
		for (int r = 0; r < 6; r++) {
			for (int c = 0; c < 6; c++) {
				board[r][c] = rows[r].charAt(c) - '0';
			}
		}
		return board;
	}

	/**
	 * Soldiers stand at (2,2) and (2,3) and a cannon at (3,2).
	 */
	static final int[][] MIDDLE = board("000000", "000000", "001100", "002000", "000000", "000000");

	@Test
	public void soldiersStepOneSquareOnTheirTurnAndNeverCapture() {
		assertFalse("wrong turn", MoveRules.applyMove(MIDDLE, 2, 2, 1, 2));
		assertTrue(GameConfig.twoToMove);
		soldiersToMove();
		assertFalse("diagonal", MoveRules.applyMove(MIDDLE, 2, 2, 1, 1));
		assertFalse("two squares", MoveRules.applyMove(MIDDLE, 2, 2, 0, 2));
		assertFalse("onto a soldier", MoveRules.applyMove(MIDDLE, 2, 2, 2, 3));
		assertFalse("onto a cannon", MoveRules.applyMove(MIDDLE, 2, 2, 3, 2));
		assertFalse("off the board", MoveRules.applyMove(board("100000", "000000", "000000", "000000", "000000", "000000"), 0, 0, -1, 0));
		assertTrue(GameConfig.oneToMove);
		assertTrue(MoveRules.applyMove(MIDDLE, 2, 2, 1, 2));
		assertTrue("the turn passes to the cannons", GameConfig.twoToMove && !GameConfig.oneToMove);
	}

	@Test
	public void cannonsStepOrJumpOverAnEmptySquareToCapture() {
		int[][] b = board("000000", "001000", "000000", "100201", "000000", "001000");
		// A two-square move is allowed only as a capture, so landing on an empty square is
		// refused.
		assertFalse("two squares onto an empty one", MoveRules.applyMove(b, 3, 3, 3, 1));
		assertFalse("diagonal", MoveRules.applyMove(b, 3, 3, 2, 2));
		assertTrue(MoveRules.applyMove(b, 3, 3, 3, 4));
		assertTrue("the turn passes to the soldiers", GameConfig.oneToMove && !GameConfig.twoToMove);
		assertFalse("wrong turn", MoveRules.applyMove(b, 3, 3, 2, 3));
		int[][] captures = { { 3, 5 }, { 3, 1 }, { 1, 3 }, { 5, 3 } };
		b = board("000000", "000100", "000000", "010201", "000000", "000100");
		for (int[] to : captures) {
			// Each legal capture hands the turn to the soldiers, so the flags are reset before the
			// next one.
			cannonsToMove();
			assertTrue(to[0] + "," + to[1], MoveRules.applyMove(b, 3, 3, to[0], to[1]));
		}
		cannonsToMove();
		// A soldier beside the cannon in each direction fills the square that a jump must pass
		// over empty.
		int[][] blocked = board("000000", "000100", "000100", "011211", "000100", "000100");
		assertFalse(MoveRules.applyMove(blocked, 3, 3, 3, 1));
		assertFalse(MoveRules.applyMove(blocked, 3, 3, 3, 5));
		assertFalse(MoveRules.applyMove(blocked, 3, 3, 1, 3));
		assertFalse(MoveRules.applyMove(blocked, 3, 3, 5, 3));
		assertFalse("three squares", MoveRules.applyMove(board("000000", "000000", "000000", "200100", "000000", "000000"), 3, 0, 3, 3));
		assertFalse("onto a cannon", MoveRules.applyMove(board("000000", "000000", "000000", "220000", "000000", "000000"), 3, 0, 3, 1));
		assertTrue(GameConfig.twoToMove);
	}

	@Test
	public void onlyTheAiSoldiersMayMoveOutOfTurn() {
		assertFalse(MoveRules.isMoveAllowed(MIDDLE, 2, 2, 1, 2));
		GameConfig.againstAi = true;
		// Against the AI a soldier may move while the cannons' flag is set, and isMoveAllowed
		// changes no flag.
		assertTrue(MoveRules.isMoveAllowed(MIDDLE, 2, 2, 1, 2));
		soldiersToMove();
		assertFalse(MoveRules.isMoveAllowed(MIDDLE, 3, 2, 4, 2));
		assertTrue("flags unchanged", GameConfig.oneToMove);
	}

	@Test
	public void theSideToMoveIsStuckWithoutPiecesOrSteps() {
		MoveRules rules = new MoveRules();
		int[][] boxed = board("210000", "100000", "000000", "000000", "000000", "000000");
		// The lone cannon at (0,0) cannot step onto either soldier and has no soldier two squares
		// away to jump to, so the cannons are stuck.
		assertEquals(GameConfig.statusTwoStuck, rules.evaluateBoard(boxed));
		assertEquals(0, GameConfig.player2Count);
		assertEquals(GameConfig.statusPlaying, rules.evaluateBoard(MIDDLE));
		// 3 counts the free steps of the cannon at (3,2), to (3,1), (3,3) and (4,2); no jump lands
		// on a soldier.
		assertEquals(3, GameConfig.player2Count);
		soldiersToMove();
		assertEquals(GameConfig.statusPlaying, rules.evaluateBoard(boxed));
		assertEquals(2, GameConfig.player1Count);
		// With no soldiers on the board, the soldiers to move are stuck.
		assertEquals(GameConfig.statusOneStuck, rules.evaluateBoard(board("000000", "000000", "000000", "002200", "000000", "000000")));
		assertEquals(0, GameConfig.player1Count);
	}

	@Test
	public void aiCannonsTakeAPieceAndHandTheTurnBack() {
		GameConfig.againstAi = true;
		GameConfig.humanPiece = 1;
		// The cannon at (4,3) jumps over the empty (4,2) to take the soldier at (4,1); the soldier
		// at (2,1) is out of reach.
		Move move = new AiPlayer().chooseMove(board("000000", "000000", "010000", "000000", "010200", "000000"));
		assertEquals(4, move.toRow);
		assertEquals(1, move.toCol);
		assertTrue(GameConfig.oneToMove && !GameConfig.twoToMove);
	}

	@Test
	public void aiSoldiersCutTheCannonsMovesAndHandTheTurnBack() {
		GameConfig.againstAi = true;
		soldiersToMove();
		Move move = new AiPlayer().chooseMove(board("200000", "010000", "000000", "000000", "000000", "000000"));
		assertEquals(1, move.fromRow);
		// The soldier at (1,1) can go to (0,1) or (1,0), and either square has row plus column
		// equal to 1.
		assertEquals("beside the cannon", 1, move.toRow + move.toCol);
		assertTrue(GameConfig.twoToMove && !GameConfig.oneToMove);
		// The soldier at (0,0) has cannons on both of its open sides.
		assertNull("no soldier can move", new AiPlayer().chooseMove(board("120000", "200000", "000000", "000000", "000000", "000000")));
	}
}
