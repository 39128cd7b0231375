// Replacement of the GraphView 3 API written for this app: a point of a series.
package com.jjoe64.graphview;

public interface GraphViewDataInterface {

	double getX();

	double getY();
}
