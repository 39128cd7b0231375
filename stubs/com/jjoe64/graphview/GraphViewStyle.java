// Replacement of the GraphView 3 API written for this app: the colours and sizes a graph is drawn with.
package com.jjoe64.graphview;

public class GraphViewStyle {

	int legendWidth = 120;
	int horizontalLabelsColor = 0xff808080;
	int verticalLabelsColor = 0xff808080;
	int numHorizontalLabels = 5;

	public void setLegendWidth(int legendWidth) {
		this.legendWidth = legendWidth;
	}

	public void setHorizontalLabelsColor(int color) {
		horizontalLabelsColor = color;
	}

	public void setVerticalLabelsColor(int color) {
		verticalLabelsColor = color;
	}

	public void setNumHorizontalLabels(int numHorizontalLabels) {
		this.numHorizontalLabels = numHorizontalLabels;
	}
}
