/*
 * Stand-in for BaseRecyclerView of the RVAdapterNiubility library (com.cy.rvadapterniubility),
 * which no registry serves: the list type the app's copied refresh layouts in src/main/java/com/cy
 * hold.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The base of the library's lists. */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
