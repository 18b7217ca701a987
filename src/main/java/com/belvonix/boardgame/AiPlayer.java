/*
 * Picks the AI's move on a 6x6 grid whose cells hold 0 for empty and 1 or 2 for the two piece
 * types. chooseMove gathers every allowed step for the side the human does not play, then hands
 * the list to chooseFromCandidates. That method replays each candidate on a board copy and scores
 * the result. The scoring writes its tallies into the shared MoveRules fields soldierCount and
 * cannonMoveCount, and the best-index lists and chosenIndex are instance fields that persist
 * between calls. chooseMove also sets the GameConfig turn flags before it returns.
 */
package com.belvonix.boardgame;

import com.belvonix.boardgame.config.GameConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class AiPlayer {
	
	/**
	 * Serves here only as a holder for the two tallies, since the legality checks called in this
	 * class are static.
	 */
	private MoveRules rules = new MoveRules();
	private Random random = new Random();
	
	/**
	 * Indexes of candidates tied for the lowest score when humanPiece is 1, while dpBestIndexes
	 * plays the same role when humanPiece is 2; each is cleared only when a lower score appears.
	 */
	private List<Integer> xbBestIndexes = new ArrayList<Integer>();
	private List<Integer> dpBestIndexes = new ArrayList<Integer>();
	/**
	 * Result of the latest choice, left as it was when neither list has entries.
	 */
	private int chosenIndex = 0;
	
	/**
	 * Scores each candidate on a copy of the board and returns the index of a lowest-scoring one,
	 * picking at random among ties. With humanPiece 2 the score is how many one- and two-step
	 * moves the 2-pieces still have after the move. With humanPiece 1 it is how many 1-pieces
	 * remain.
	 */
	private int chooseFromCandidates(int board[][], List<Move> candidates) {
		// The board is copied once so that every candidate is tried against the same starting
		// position; each candidate then gets its own second copy.
		int tempBoard[][] = new int[6][6];
		for(int i=0; i<board.length; i++) {
			for(int j=0; j<board[i].length; j++) {
				tempBoard[i][j] = board[i][j];
			}
		}
		// The starting minimum of 100 is above any soldier count a 36-cell board can hold, so with
		// humanPiece 1 the first candidate always sets it.
		int min = 100;
		for(int i=0; i<candidates.size(); i++) {
			Move move = candidates.get(i);
			int sR = move.fromRow;
			int sC = move.fromCol;
			int tR = move.toRow;
			int tC = move.toCol;
			// Without againstAi no candidate is scored, so the lists stay unchanged and
			// chosenIndex is returned as it was.
			if(GameConfig.againstAi) {
				int tempBoard2[][] = new int[6][6];
				for(int i1=0; i1<tempBoard.length; i1++) {
					for(int j=0; j<tempBoard[i1].length; j++) {
						tempBoard2[i1][j] = tempBoard[i1][j];
					}
				}
				// Applies the move on the copy: the mover replaces whatever stood on the target,
				// and its origin becomes empty.
				tempBoard2[tR][tC] = tempBoard2[sR][sC];
				tempBoard2[sR][sC] = 0;
				// The tallies are reset for each candidate because they live in the shared
				// MoveRules object.
				rules.soldierCount = 0;
				rules.cannonMoveCount = 0;
				// Counts every 1 on the board. For every 2 it adds how many of its eight targets
				// (one or two cells along each direction) isGeometricallyLegal accepts, so a 2 for
				// which all eight checks pass adds 8.
				for(int i2=0; i2<tempBoard2.length; i2++) {
					for(int j=0; j<tempBoard2[i2].length; j++) {
						if(tempBoard2[i2][j] == 1) {
							rules.soldierCount++;
						}
						if(tempBoard2[i2][j] == 2) {
							if(MoveRules.isGeometricallyLegal(tempBoard2, i2, j, i2, j+1)) {
								rules.cannonMoveCount++;
							}
							if(MoveRules.isGeometricallyLegal(tempBoard2, i2, j, i2, j-1)) {
								rules.cannonMoveCount++;
							}
							if(MoveRules.isGeometricallyLegal(tempBoard2, i2, j, i2+1, j)) {
								rules.cannonMoveCount++;
							}
							if(MoveRules.isGeometricallyLegal(tempBoard2, i2, j, i2-1, j)) {
								rules.cannonMoveCount++;
							}
							if(MoveRules.isGeometricallyLegal(tempBoard2, i2, j, i2, j+2)) {
								rules.cannonMoveCount++;
							}
							if(MoveRules.isGeometricallyLegal(tempBoard2, i2, j, i2, j-2)) {
								rules.cannonMoveCount++;
							}
							if(MoveRules.isGeometricallyLegal(tempBoard2, i2, j, i2+2, j)) {
								rules.cannonMoveCount++;
							}
							if(MoveRules.isGeometricallyLegal(tempBoard2, i2, j, i2-2, j)) {
								rules.cannonMoveCount++;
							}
						}
					}
				}
				System.out.println("from guize==> xb_score:"+rules.soldierCount+",dp_score:"+rules.cannonMoveCount);
				// With the human on 2, a move scores lower when it leaves the 2-pieces fewer
				// moves. Example: scores 5, 3, 3 give min 5 with list [0], then min 3 with list
				// [1], then list [1, 2].
				if(GameConfig.humanPiece==2){
					move.score = rules.cannonMoveCount;
					System.out.println(i+"-sorce:"+move.score+",min:"+min);
					if(move.score < min){
						min = move.score;
						System.out.println(i+"xb-min:"+min);
						dpBestIndexes.clear();
						dpBestIndexes.add(i);
						System.out.println("new min====>list_xb_index:"+dpBestIndexes.size());
					}else if(move.score == min){
						dpBestIndexes.add(i);
						System.out.println("same min===>list_xb_index:"+dpBestIndexes.size());
					}else if(move.score > min){
						System.out.println("no min===>list_xb_index:"+dpBestIndexes.size());
					}
				}
				
				// With the human on 1, a move scores lower when it leaves fewer 1-pieces on the
				// board.
				if(GameConfig.humanPiece==1){
					move.score = rules.soldierCount;
					if(move.score < min){
						min = move.score;
						xbBestIndexes.clear();
						xbBestIndexes.add(i);
					}else if(move.score == min){
						xbBestIndexes.add(i);
					}
				}
			}
		}
		
		// Picks uniformly among the tied indexes; when both lists hold entries, the dp list is
		// checked second and decides.
		if(xbBestIndexes.size()>0){
			if(xbBestIndexes.size()>1){
				int randomIndex = random.nextInt(xbBestIndexes.size());
				chosenIndex = xbBestIndexes.get(randomIndex);
			}else{
				chosenIndex = xbBestIndexes.get(0);
			}
		}
		
		if(dpBestIndexes.size()>0){
			if(dpBestIndexes.size()>1){
				int randomIndex = random.nextInt(dpBestIndexes.size());
				chosenIndex = dpBestIndexes.get(randomIndex);
			}else{
				chosenIndex = dpBestIndexes.get(0);
			}
		}
		
		return chosenIndex;
	}
	/**
	 * Lists every allowed move for pieces whose id differs from humanPiece and returns one of
	 * them, or null when there is none. The caller treats null as that side being stuck.
	 */
	public final Move chooseMove(int board[][]) {
		List<Move> candidates = new ArrayList<Move>();
		for(int i=0; i<6; i++) {
			for(int j=0; j<6; j++) {
				int id = board[i][j];
				if(id == 0) {
					continue;
				}
				if(id == GameConfig.humanPiece) {
					continue;
				}
				// 1-pieces try the four neighbouring cells, and 2-pieces also try the cell two
				// away in each direction; isMoveAllowed filters each target.
				switch (id) {
				case 1:
					if(MoveRules.isMoveAllowed(board, i, j, i, j+1)) {
						candidates.add(new Move(id, i, j, i, j+1));
					}
					if(MoveRules.isMoveAllowed(board, i, j, i, j-1)) {
						candidates.add(new Move(id, i, j, i, j-1));
					}
					if(MoveRules.isMoveAllowed(board, i, j, i+1, j)) {
						candidates.add(new Move(id, i, j, i+1, j));
					}
					if(MoveRules.isMoveAllowed(board, i, j, i-1, j)) {
						candidates.add(new Move(id, i, j, i-1, j));
					}
					break;
				case 2:
					if(MoveRules.isMoveAllowed(board, i, j, i, j+1)) {
						candidates.add(new Move(id, i, j, i, j+1));
					}
					if(MoveRules.isMoveAllowed(board, i, j, i, j-1)) {
						candidates.add(new Move(id, i, j, i, j-1));
					}
					if(MoveRules.isMoveAllowed(board, i, j, i+1, j)) {
						candidates.add(new Move(id, i, j, i+1, j));
					}
					if(MoveRules.isMoveAllowed(board, i, j, i-1, j)) {
						candidates.add(new Move(id, i, j, i-1, j));
					}
					if(MoveRules.isMoveAllowed(board, i, j, i, j+2)) {
						candidates.add(new Move(id, i, j, i, j+2));
					}
					if(MoveRules.isMoveAllowed(board, i, j, i, j-2)) {
						candidates.add(new Move(id, i, j, i, j-2));
					}
					if(MoveRules.isMoveAllowed(board, i, j, i+2, j)) {
						candidates.add(new Move(id, i, j, i+2, j));
					}
					if(MoveRules.isMoveAllowed(board, i, j, i-2, j)) {
						candidates.add(new Move(id, i, j, i-2, j));
					}
					break;
				default:
					break;
				}
			}
		}
		
		if(candidates.isEmpty()) {
			return null;
		}else {
			try {
		        // Pauses the calling thread for one second before answering; onTouchEvent calls
		        // chooseMove, so the touch handling waits too.
		        Thread.sleep(1000);
		      } catch (InterruptedException e) {
		        e.printStackTrace();    
		      }
			// Hands the turn to the player's side, the one the AI does not play, before the chosen
			// move is returned.
			if(GameConfig.humanPiece==1){
				GameConfig.oneToMove = true;
				GameConfig.twoToMove = false;
			}else if(GameConfig.humanPiece==2){
				GameConfig.oneToMove = false;
				GameConfig.twoToMove = true;
			}
			// The index from chooseFromCandidates is taken as a position in this same list.
			return candidates.get(chooseFromCandidates(board, candidates));
		}
	}
	
}
