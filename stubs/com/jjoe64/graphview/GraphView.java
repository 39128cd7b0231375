// Replacement of the GraphView 3 API written for this app: a graph with a title, labels and a legend.
// It only draws: it takes no touch gestures to scroll or scale.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.*;
import android.view.View;

import java.util.*;

public abstract class GraphView extends View {

	public enum LegendAlign { BOTTOM }

	private final String title;
	private final List<GraphViewSeries> series = new ArrayList<GraphViewSeries>();
	private final GraphViewStyle style = new GraphViewStyle();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private double maxY, minY, minX, diffX;
	private float left, bottom, width, height;
	private boolean showLegend;

	public GraphView(Context context, String title) {
		super(context);
		this.title = title;
		paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	protected abstract void drawSeries(Canvas canvas, List<GraphViewDataInterface> values, Paint paint);

	// Where x and y stand on the plot being drawn.
	protected float xOf(double x) {
		return left + (float) ((x - minX) / diffX * width);
	}

	protected float yOf(double y) {
		return bottom - (float) ((y - minY) / (maxY - minY) * height);
	}

	/**
	 * The Y range is only what this sets; GraphView 3 otherwise fits it to the data.
	 */
	public void setManualYAxisBounds(double max, double min) {
		maxY = max;
		minY = min;
	}

	public void setScrollable(boolean scrollable) {
	}

	public void setScalable(boolean scalable) {
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
	}

	public void setLegendAlign(LegendAlign legendAlign) {
		// BOTTOM, the one place there is
	}

	public GraphViewStyle getGraphViewStyle() {
		return style;
	}

	public void addSeries(GraphViewSeries s) {
		series.add(s);
	}

	public void redrawAll() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float text = paint.getTextSize(), legendHeight = showLegend ? (series.size() + 1) * text * 1.5f : 0;
		left = text * 2.5f;
		bottom = getHeight() - legendHeight - text * 2;
		width = getWidth() - left - text;
		height = bottom - text * 2.5f;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(0xff000000);
		canvas.drawText(title, getWidth() / 2f, text * 1.5f, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setColor(style.verticalLabelsColor);
		for (int i = 0; i <= 4; i++) {
			double y = minY + (maxY - minY) * i / 4;
			canvas.drawText(Long.toString(Math.round(y)), left - text / 3, yOf(y), paint);
		}
		double maxX = -Double.MAX_VALUE;
		minX = Double.MAX_VALUE;
		for (GraphViewSeries s : series) {
			for (GraphViewDataInterface v : s.values) {
				minX = Math.min(minX, v.getX());
				maxX = Math.max(maxX, v.getX());
			}
		}
		diffX = maxX > minX ? maxX - minX : 1;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(style.horizontalLabelsColor);
		for (int i = 0; minX <= maxX && i < style.numHorizontalLabels; i++) {
			double x = minX + diffX * i / Math.max(1, style.numHorizontalLabels - 1);
			canvas.drawText(Long.toString(Math.round(x)), xOf(x), bottom + text * 1.5f, paint);
		}
		paint.setStrokeWidth(3);
		for (GraphViewSeries s : series) {
			paint.setColor(s.style.color);
			drawSeries(canvas, s.values, paint);
		}
		float legendLeft = getWidth() - text - style.legendWidth;
		paint.setTextAlign(Paint.Align.LEFT);
		for (int i = 0; showLegend && i < series.size(); i++) {
			float y = getHeight() - legendHeight + text * 1.5f * (i + 1);
			paint.setColor(series.get(i).style.color);
			canvas.drawRect(legendLeft, y - text * 0.8f, legendLeft + text * 0.8f, y, paint);
			paint.setColor(0xff000000);
			canvas.drawText(series.get(i).description, legendLeft + text * 1.5f, y, paint);
		}
	}
}
