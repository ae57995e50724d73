// Stand-in for Aspose.PowerPoint's Slides: it hands the work on to Apache POI's HSLF.
package com.aspose.powerpoint;

import java.util.ArrayList;

public class Slides extends ArrayList<Slide> {
}
