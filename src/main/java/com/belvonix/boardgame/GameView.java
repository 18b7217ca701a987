/*
 * Draws the 6x6 board and runs a game on it, either human against human or human against AiPlayer.
 * A DrawLoopThread, built with this view and its holder, is started in surfaceCreated and stopped
 * and joined in surfaceDestroyed. onDraw paints the background, grid, pieces, turn icon and two
 * health bars from GameConfig counters, and once a side is stuck it stops the thread and posts
 * that status to the activity's handler. onTouchEvent maps a tap to a cell: the first tap selects
 * a piece, and a later tap on a target calls MoveRules.applyMove. On success it updates board,
 * re-evaluates it with evaluateBoard and, when playing the AI, applies the AI's reply in the same
 * event.
 */
package com.belvonix.boardgame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.belvonix.boardgame.config.GameConfig;

/**
 * 游戏棋盘界面，画出游戏界面并处理走棋
 */
public final class GameView extends SurfaceView implements SurfaceHolder.Callback{	
	/**
	 * Cells are indexed [row][col], with 1 and 2 for the piece types and 0 for empty; rows 0 to 2
	 * start full of 1s, and row 4 holds two 2s.
	 */
	private int board[][] = {
			{ 1, 1, 1, 1, 1, 1 },
			{ 1, 1, 1, 1, 1, 1 },
			{ 1, 1, 1, 1, 1, 1 },
			{ 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 2, 2, 0, 0 },
			{ 0, 0, 0, 0, 0, 0 } };
	private Paint paint;
	private Bitmap bgBitmap;
	private Bitmap dpBitmap;
	private Bitmap xbBitmap;
	private Bitmap selectBitmap;
	private Bitmap dpIcon;
	private Bitmap xbIcon;
	private Bitmap lifeTBitmap;
	private Bitmap lifeBitmap;
	private RectF dstF;// 画布矩阵
	/**
	 * size is one cell's pitch in pixels, screenWidth / 6. startX and startY place the first line
	 * half a cell in, so the grid spans 5*size and is centred across the width.
	 */
	private int size = 0;
	private int startX = 0;
	private int startY = 0;
	private boolean writeFlag = true;
	private boolean pressedFlag = false;// 表示玩家是否选中了棋子
	private boolean humanToMove = true;    // human对ai的标志，true则为human可走、false反之
	private int pressedType = 0;// 选中棋子的类型
	/**
	 * Selected origin (sR, sC) and target (tR, tC); all four are set to -1 after a successful
	 * move.
	 */
	private int sR;
	private int sC;
	private int tR;
	private int tC;
	/**
	 * Game state returned by evaluateBoard; onDraw and onTouchEvent both branch on it.
	 */
	private int gStatus = GameConfig.statusPlaying;
	// 当前的游戏状态
	private int lifeBarTop = 0;
	private float lifeBarWidth = 0;    // 血量条的总宽度
	/**
	 * x positions of the bottom-panel icons: the 2-piece sits half a cell in, and the 1-piece
	 * three and a half cells in.
	 */
	private int cannonsLeft = 0;
	private int soldiersLeft = 0;
	private int[] bgs = { R.drawable.gamebg_01,R.drawable.gamebg_02,R.drawable.gamebg_03,R.drawable.gamebg_04,
	                      R.drawable.gamebg_05,R.drawable.gamebg_06,R.drawable.gamebg_07,R.drawable.gamebg_08,
	                      R.drawable.gamebg_09};
	// 该数组里存放的是各个背景图片的ID
	private int[] pieceImages = { R.drawable.qz_01, R.drawable.qz_02, R.drawable.qz_03, R.drawable.qz_04, R.drawable.qz_05, R.drawable.qz_06, R.drawable.qz_07, R.drawable.qz_08, R.drawable.qz_09 };
	// 该数组里存放的是各个棋子图片的ID

	private MoveRules rules;
	private boolean thinkStatus;
	// 是否是等着AI思考
	private DphxbActivity activity;
	private DrawLoopThread thread;
	private AiPlayer ai;

	/**
	 * When againstAi is set, the AI plays. With humanPiece 2 the human moves first; with
	 * humanPiece 1 the AI opens and waits in thinkStatus.
	 */
	public GameView(Context context, DphxbActivity activity) {
		super(context);
		this.thinkStatus = false;
		// 设置没有思考
		this.activity = activity;
		
		getHolder().addCallback(this);
		thread = new DrawLoopThread(this, getHolder(), this);
		// 创建一个画图线程 可以用来更新画布
		if (GameConfig.againstAi) {
			ai = new AiPlayer();
			if (GameConfig.humanPiece == 2) {
				humanToMove = true;
			} else if (GameConfig.humanPiece == 1) {
				humanToMove = false;
			    thinkStatus = true;
			}
		}
		// Health counters read by onDraw, where player2's bar is scaled out of 8 and player1's out
		// of 18.
		GameConfig.player2Count = 6;// 初始化生命值
		GameConfig.player1Count = 18;
		// Every game starts as the first does, with side two to move.
		GameConfig.oneToMove = false;
		GameConfig.twoToMove = true;
		size = GameConfig.screenWidth / 6;
		// 每一格的大小
		startX = size / 2;
		startY = size / 2;
		cannonsLeft = size / 2;
		soldiersLeft = size / 2 + size * 3;
		paint = new Paint();
		bgBitmap = BitmapFactory.decodeResource(getResources(),
				bgs[GameConfig.backgroundIndex]);
		dpBitmap = BitmapFactory.decodeResource(getResources(),
				pieceImages[GameConfig.cannonImageIndex]);
		xbBitmap = BitmapFactory.decodeResource(getResources(),
				pieceImages[GameConfig.soldierImageIndex]);
		selectBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.selectedqizi);
		dpIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.jd_dp);
		xbIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.jd_xb);
		lifeBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.life);
		lifeTBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.life_t);
		// 创建各个图片对象

		lifeBarTop = GameConfig.screenWidth + size + lifeTBitmap.getHeight();
		lifeBarWidth = lifeBitmap.getWidth();
		rules = new MoveRules();
		dstF = new RectF(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		// 设置背景图片的绘制区域

	}

	private void drawGrid(Canvas canvas) {
		// 画棋盘线
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(3);
		// Draws six horizontal and six vertical lines, size apart, each running 5*size from startX
		// or startY.
		for (int i = 0; i < 6; i++) {
			canvas.drawLine(startX, startY + size * i, startX + size * 5,
					startY + size * i, paint);
			canvas.drawLine(startX + size * i, startY, startX + size * i,
					startY + size * 5, paint);
		}
	}

	/**
	 * 画出放置在棋盘上的棋子
	 * 
	 * @param canvas
	 */
	private void drawPieces(Canvas canvas) {
		for (int i = 0; i < board.length; i++) {
			for (int j = 0; j < board[i].length; j++) {
				if (board[i][j] != 0) {
					// x is the row's pixel position and y the column's; left is taken from y and
					// top from x, so columns run across and rows run down, which lines up because
					// startX equals startY.
					int x = startX + size * i;
					int y = startY + size * j;
					if (board[i][j] == 1) {

						int left = y - xbBitmap.getWidth() / 2;
						int top = x - xbBitmap.getHeight() / 2;
						canvas.drawBitmap(xbBitmap, left, top, paint);
					} else if (board[i][j] == 2) {

						int left = y - dpBitmap.getWidth() / 2;
						int top = x - dpBitmap.getHeight() / 2;
						canvas.drawBitmap(dpBitmap, left, top, paint);
					}
                   // 在选中的棋子上画出选中标记
					if (pressedFlag) {
						// left and top are computed from the row and the column and are then
						// passed swapped into drawBitmap, so the mark lands at column sC across
						// and row sR down.
						int left = startX + sR * size - xbBitmap.getWidth() / 2;
						int top = startY + sC * size - xbBitmap.getWidth() / 2;
						canvas.drawBitmap(selectBitmap, top, left, paint);
					}
				}
			}
		}

	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.WHITE);
		// 画上背景
		canvas.drawBitmap(bgBitmap, null, dstF, new Paint());
		drawGrid(canvas);
		drawPieces(canvas);
		if (gStatus == GameConfig.statusPlaying) {
			// 画底部的两个棋子图标和生命值槽
			canvas.drawBitmap(dpBitmap, cannonsLeft, GameConfig.screenWidth,
					paint);
			canvas.drawBitmap(xbBitmap, soldiersLeft, GameConfig.screenWidth, paint);

			canvas.drawBitmap(lifeTBitmap, soldiersLeft, GameConfig.screenWidth
					+ size, paint);
			canvas.drawBitmap(lifeBitmap, 0, lifeBarTop, paint);
			paint.setColor(Color.RED);
			paint.setStyle(Style.FILL);
			// player2的血量条
			float bhT = GameConfig.player2Count * lifeBarWidth / 8.0F;
			canvas.drawRect(3, lifeBarTop + 3, bhT - 3, lifeBarTop
					+ lifeBitmap.getHeight() - 6, paint);

			canvas.drawBitmap(lifeTBitmap, cannonsLeft, GameConfig.screenWidth
					+ size, paint);
			canvas.drawBitmap(lifeBitmap, lifeBitmap.getWidth() + size / 4,
					lifeBarTop, paint);
			paint.setColor(Color.RED);
			paint.setStyle(Style.FILL);
			// player1的血量条
			float bhBottom = GameConfig.player1Count * lifeBarWidth / 18.0F;
			canvas.drawRect(
					lifeBitmap.getWidth() + size / 4 + 3,
					lifeBarTop + 3,
					bhBottom + (lifeBitmap.getWidth() + size / 4) - 3,
					lifeBarTop + lifeBitmap.getHeight() - 6, paint);

			if (GameConfig.twoToMove) {
				// 提示轮到狄皮走棋
				canvas.drawBitmap(dpIcon, cannonsLeft + size, GameConfig.screenWidth,
						paint);
			}
			if (GameConfig.oneToMove) {
				// 提示轮到小兵走棋
				canvas.drawBitmap(xbIcon, soldiersLeft + size, GameConfig.screenWidth,
						paint);
			}
		} else if (gStatus == GameConfig.statusDraw) {

		} else if (gStatus == GameConfig.statusOneStuck) {
			// Stops the draw loop and posts the stuck status code to the activity's handler.
			if (GameConfig.musicEnabled) {
				activity.gameMusic.pause();
				activity.winSound.start();
			}
			thread.setRunning(false);//暂停画
			activity.handler.sendEmptyMessage(GameConfig.statusOneStuck);
		} else if (gStatus == GameConfig.statusTwoStuck) {
			if (GameConfig.musicEnabled) {
				activity.gameMusic.pause();
				activity.winSound.start();
			}
			thread.setRunning(false);
			activity.handler.sendEmptyMessage(GameConfig.statusTwoStuck);
		}
	}

	// 触摸事件
	@Override
	public final boolean onTouchEvent(MotionEvent event) {

		// Handles only presses made while playing and inside the grid plus half a piece image on
		// each side; everything else goes to the superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 触摸屏幕事件
			int offset = xbBitmap.getWidth() / 2;
			if ((gStatus == GameConfig.statusPlaying)
					&& event.getX() > startX - offset
					&& event.getX() < startX + size * 5 + offset
					&& event.getY() > startY - offset
					&& event.getY() < startY + size * 5 + offset) {
				if (humanToMove) {
					int[] pos = new int[2];
					// 存储下标数值
					double x = event.getX();
					// 获取当前选择的x坐标
					double y = event.getY();
					// 获取当前选择的y坐标 
					int half = xbBitmap.getWidth() / 2;
					// 获取棋子图片宽度的一半
					if (event.getX() > startX - half
							&& event.getX() < startX + size * 5 + half
							&& event.getY() > startY - half
							&& event.getY() < startY + size * 5 + half) {
						// Rounds to the nearest intersection, with pixel y giving the row and x
						// the column. Example: size 100, startY 50 and y 180 give 130/100 = 1.3,
						// which rounds to row 1.
						pos[0] = Math.round((float) ((y - startY) / size));
						pos[1] = Math.round((float) ((x - startX) / size));
					} else {
						pos[0] = -1;
						pos[1] = -1;
					}
					int mX = pos[0];
					// 选中位置的行下标
					int mY = pos[1];
					// 选中位置的列下标
					if (!pressedFlag) {
						if (board[mX][mY] != 0) {
							pressedType = board[mX][mY];
							pressedFlag = true;
							sR = mX;
							sC = mY;
						}
					} else {
						if (board[mX][mY] != 0) {
							// Tapping another piece of the selected type moves the selection
							// there; a piece of the other type is tried as a target, and a
							// successful move overwrites it.
							if (board[mX][mY] == pressedType) {
								// 点中同类棋子则改为选中它
								pressedType = board[mX][mY];
								sR = mX;
								sC = mY;
							} else {
								tR = mX;
								tC = mY;
								// 走棋规则的判断
								if (MoveRules.applyMove(board, sR, sC, tR, tC)) {
									if (GameConfig.againstAi) {
										humanToMove = false;
										// 轮到AI走棋，玩家暂不能走
									}
									if (GameConfig.musicEnabled) {
										if (pressedType == 2) {
											activity.cannonMoveSound.start();
										} else if (pressedType == 1) {
											activity.soldierMoveSound.start();
										}
									}
									// Moves the piece on board, clears the selection and evaluates
									// the status before the AI may reply.
									board[tR][tC] = board[sR][sC];
									board[sR][sC] = 0;
									sR = -1;
									sC = -1;
									tR = -1;
									tC = -1;
									pressedType = 0;
									pressedFlag = false;
									// 各点置为默认值
									gStatus = rules.evaluateBoard(board);
									// 判断棋局状态
									if (gStatus == GameConfig.statusOneStuck || gStatus == GameConfig.statusTwoStuck) {
										return false;
									}
									if (GameConfig.againstAi) {
										// 人工智能走棋
										Move move = ai.chooseMove(board);
										// No move for the AI side marks that side stuck:
										// humanPiece 1 means side two, humanPiece 2 means side
										// one.
										if (null == move) {
											if (GameConfig.humanPiece == 1) {
												gStatus = GameConfig.statusTwoStuck;
											} else if (GameConfig.humanPiece == 2) {
												gStatus = GameConfig.statusOneStuck;
											}
											return false;
										} else {
											// The AI's move is applied within the same touch
											// event; chooseMove has already set the turn flags.
											board[move.toRow][move.toCol] = board[move.fromRow][move.fromCol];
											board[move.fromRow][move.fromCol] = 0;
											if (GameConfig.musicEnabled) {
												if (board[move.toRow][move.toCol] == 2) {
													activity.cannonMoveSound.start();
												} else if (board[move.toRow][move.toCol] == 1) {
													activity.soldierMoveSound.start();
												}
											}
											humanToMove = true;
											gStatus = rules.evaluateBoard(board);
											if (gStatus == GameConfig.statusOneStuck || gStatus == GameConfig.statusTwoStuck) {
												return false;
											}
										}
									}
								} else {
									// An illegal target of the other type becomes the new
									// selection instead.
									pressedType = board[mX][mY];
									sR = mX;
									sC = mY;
									pressedFlag = true;
								}
							}
						} else {
							// Empty target: same sequence as above, but an illegal move leaves the
							// current selection as it is.
							tR = mX;
							tC = mY;
							if (MoveRules.applyMove(board, sR, sC, tR, tC)) {
								if (GameConfig.againstAi) {
									humanToMove = false;
								}
								if (GameConfig.musicEnabled) {
									if (pressedType == 2) {
										activity.cannonMoveSound.start();
									} else if (pressedType == 1) {
										activity.soldierMoveSound.start();
									}
								}
								board[tR][tC] = board[sR][sC];
								board[sR][sC] = 0;
								sR = -1;
								sC = -1;
								tR = -1;
								tC = -1;
								pressedType = 0;
								pressedFlag = false;
								// 各点置为默认值
								gStatus = rules.evaluateBoard(board);
								if (gStatus == GameConfig.statusOneStuck || gStatus == GameConfig.statusTwoStuck) {
									return false;
								}
								if (GameConfig.againstAi) {
									Move move = ai.chooseMove(board);
									if (null == move) {
										if (GameConfig.humanPiece == 1) {
											gStatus = GameConfig.statusTwoStuck;
										} else if (GameConfig.humanPiece == 2) {
											gStatus = GameConfig.statusOneStuck;
										}
										return false;
									} else {
										board[move.toRow][move.toCol] = board[move.fromRow][move.fromCol];
										board[move.fromRow][move.fromCol] = 0;
										if (GameConfig.musicEnabled) {
											if (board[move.toRow][move.toCol] == 2) {
												activity.cannonMoveSound.start();
											} else if (board[move.toRow][move.toCol] == 1) {
												activity.soldierMoveSound.start();
											}
										}
										humanToMove = true;
										gStatus = rules.evaluateBoard(board);
										if (gStatus == GameConfig.statusOneStuck || gStatus == GameConfig.statusTwoStuck) {
											return false;
										}
									}
								}
							}
						}
					}
				} else {
					// When the AI opens (humanPiece 1), its first move waits for any tap on the
					// board and is applied directly, without evaluateBoard.
					if (GameConfig.againstAi && thinkStatus) {
						Move move = ai.chooseMove(board);
						board[move.toRow][move.toCol] = board[move.fromRow][move.fromCol];
						board[move.fromRow][move.fromCol] = 0;
						if (GameConfig.musicEnabled) {
							if (board[move.toRow][move.toCol] == 2) {
								activity.cannonMoveSound.start();
							} else if (board[move.toRow][move.toCol] == 1) {
								activity.soldierMoveSound.start();
							}
						}
						humanToMove = true;
						thinkStatus = false;
					}
				}
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format,
			int width, int height) {

	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		// When music is enabled, switches from the start music to the game music.
		if (GameConfig.musicEnabled){
			if(DphxbActivity.backgroundMusic.isPlaying()){
				DphxbActivity.backgroundMusic.pause();//暂停背景音乐播放
			}
			if (!activity.gameMusic.isPlaying()) {
				activity.gameMusic.start();//游戏音乐开始播放
			}
		}
		GameConfig.status = GameConfig.statusPlaying;
		// A thread runs once: a surface created again, when the user comes back, gets a new one.
		if (thread.getState() != Thread.State.NEW) {
			thread = new DrawLoopThread(this, getHolder(), this);
		}
		thread.setRunning(true);//线程开始运行
		thread.start();//线程开始运行
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		if (GameConfig.musicEnabled) {
			if (activity.gameMusic.isPlaying()) {
				activity.gameMusic.pause();
			}
		}
		GameConfig.status = 0;// 状态为初始
		boolean retry = true;
		thread.setRunning(false);
		// Keeps joining until the draw thread ends, ignoring interrupts, so the thread is finished
		// before the surface goes away.
		while (retry) {
			try {
				thread.join();
				retry = false;
		} catch (InterruptedException e) {
		}
	}
  }
}
