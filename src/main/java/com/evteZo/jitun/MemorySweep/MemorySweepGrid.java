/*
 * Builds the tile grid for the memory game and keeps the game's secret targets and the player's
 * guesses. buildLayout sets the grid size, draws a shuffled set of tile ids as targets through
 * generateNumbers, and then lays out clickable tiles whose view ids use the same two-digit form.
 * guess and isTarget then check tapped ids against that state. buildLayout must run before guess
 * or isTarget, since targets and guesses are only created there.
 */
package com.evteZo.jitun.MemorySweep;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.evteZo.jitun.R;

import java.util.ArrayList;
import java.util.Collections;

class MemorySweepGrid {
    /**
     * Slots for the target ids found so far. 0 marks a free slot, and no tile id can be 0 because
     * ids start at 11.
     */
    int[] guesses;
    /**
     * The ids the player has to find, drawn fresh on each buildLayout call.
     */
    int[] targets;
    /**
     * How many targets a grid holds. Set from the tile count in generateNumbers.
     */
    int pairCount;
    private int screenWidth;
    private int columns;
    private int rows;
    private Context context;

    MemorySweepGrid(Context context, int screenWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
    }
    private void generateNumbers() {
        // Tile counts other than the six listed get 13 targets. For example, a 4x4 grid has 16
        // tiles and gets 5.
        switch (columns * rows) {
            case 9: pairCount = 3; break;
            case 12: pairCount = 4; break;
            case 16: pairCount = 5; break;
            case 20: pairCount = 7; break;
            case 25: pairCount = 9; break;
            case 30: pairCount = 11; break;
            default: pairCount = 13;
        }
        ArrayList<Integer> shuffleHelper = new ArrayList<Integer>();
        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {
                // Concatenates the 1-based indices, so i = 1, j = 2 gives "23" and id 23, the same
                // form buildLayout uses for tile ids.
                int shuffled = Integer.parseInt("" + (i + 1) + (j + 1));
                shuffleHelper.add(shuffled);
            }
        }
        Collections.shuffle(shuffleHelper);
        guesses = new int[pairCount];
        targets = new int[pairCount];
        // The first pairCount ids of the shuffled list become the targets, so all targets are
        // distinct.
        for (int i = 0; i < pairCount; i++) {
            targets[i] = shuffleHelper.get(i);
        }
    }

    /**
     * The argument is a color resource id, resolved through ContextCompat, not a raw color value.
     */
    GradientDrawable createTileBackground(int backgroundColor) {
        GradientDrawable container = new GradientDrawable();
        container.setColor(androidx.core.content.ContextCompat.getColor(context, backgroundColor));
        return container;
    }

    LinearLayout buildLayout(int sideLength, int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        // Must run before the tiles are built, since it fills pairCount, targets and guesses for
        // this size.
        generateNumbers();

        int margin = screenWidth / 60;
        // Tiles are square, and together with the gaps they fill sideLength. With screenWidth 780
        // the margin is 13, and sideLength 780 with 4 tiles gives (780 - 39) / 4 = 185.
        int tileW = (sideLength - (((columns - 1)) * margin)) / columns;
        LinearLayout table = new LinearLayout(context);
        table.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        table.setOrientation(LinearLayout.VERTICAL);

        // Each pass adds one horizontal strip of tiles, and the strips are stacked by the vertical
        // outer layout.
        for (int col = 0; col < columns; col++) {
            LinearLayout columnLayout = new LinearLayout(context);
            TableLayout.LayoutParams colParam = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, tileW, Float.parseFloat(Integer.toString(columns)));
            columnLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int row = 0; row < rows; row++) {
                TextView tile = new TextView(context);
                // Width 0 with weight 1 makes the tiles in a strip share its width equally, while
                // their height is fixed at tileW.
                TableLayout.LayoutParams rowParam = new TableLayout.LayoutParams(0, tileW, 1);
                // Only tiles after the first get a left margin, so gaps appear between tiles and
                // not at the strip's edge.
                if (row != 0) {
                    rowParam.setMargins(margin, 0, 0, 0);
                }
                tile.setLayoutParams(rowParam);
                tile.setBackground(createTileBackground(R.color.unmark));
                tile.setId(Integer.parseInt("" + (col + 1) + (row + 1)));
                tile.setClickable(true);
                tile.setFocusable(true);
                // Each tile gets its own listener, built with this grid.
                tile.setOnClickListener(new TileClickListener(this));
                columnLayout.addView(tile);
            }
            if (col != 0) {
                colParam.setMargins(0, margin, 0, 0);
            }
            columnLayout.setLayoutParams(colParam);
            table.addView(columnLayout);
        }

        return table;
    }

    public void selectTile(int id) {
        // Always throws a NullPointerException in the base grid.
        throw null;
    }

    /**
     * Returns true only when a new target fills the last free slot, which means every target has
     * been found. For pairCount 3, the third distinct target lands in guesses[2] and returns true.
     * Non-targets and repeated targets return false without changing anything.
     */
    boolean guess(int id) {
        if (isTarget(id)) {
            for (int i : guesses) {
                if (i == id) {
                    return false;
                }
            }
            for (int j = 0; j < guesses.length; j++) {
                // Scans for the first free slot, so guesses fill in order from index 0.
                if (guesses[j] == 0) {
                    guesses[j] = id;
                    if (j == guesses.length - 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A linear scan over targets.
     */
    boolean isTarget(int id) {
        for (int i : targets) {
            if (i == id) {
                return true;
            }
        }
        return false;
    }
}
