// Replacement of the GraphView 3 API written for this app: a named, coloured series of points.
package com.jjoe64.graphview;

import java.util.*;

public class GraphViewSeries {

	public static class GraphViewSeriesStyle {
		public int color = 0xff0077cc;
	}

	final String description;
	final GraphViewSeriesStyle style;
	final List<GraphViewDataInterface> values;

	public GraphViewSeries(String description, GraphViewSeriesStyle style, GraphViewDataInterface[] values) {
		this.description = description;
		this.style = style == null ? new GraphViewSeriesStyle() : style;
		this.values = new ArrayList<GraphViewDataInterface>(Arrays.asList(values));
	}

	public GraphViewSeriesStyle getStyle() {
		return style;
	}

	// The view shows all the points kept, so scrollToEnd changes nothing.
	public void appendData(GraphViewDataInterface value, boolean scrollToEnd, int maxDataCount) {
		// Nothing is redrawn here; GraphView 3 redraws each graph showing the series.
		values.add(value);
		while (values.size() > maxDataCount) {
			values.remove(0);
		}
	}
}
