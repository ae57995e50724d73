// Stand-in for Aspose.PowerPoint's Shapes: it hands the work on to Apache POI's HSLF.
package com.aspose.powerpoint;

import java.util.ArrayList;

public class Shapes extends ArrayList<Shape> {
}
