// Replacement of the GraphView 3 API written for this app: draws each series as a line through its points.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class LineGraphView extends GraphView {

	public LineGraphView(Context context, String title) {
		super(context, title);
	}

	@Override
	protected void drawSeries(Canvas canvas, List<GraphViewDataInterface> values, Paint paint) {
		for (int i = 1; i < values.size(); i++) {
			GraphViewDataInterface a = values.get(i - 1), b = values.get(i);
			canvas.drawLine(xOf(a.getX()), yOf(a.getY()), xOf(b.getX()), yOf(b.getY()), paint);
		}
	}
}
