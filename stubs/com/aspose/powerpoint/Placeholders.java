// Stand-in for Aspose.PowerPoint's Placeholders: it hands the work on to Apache POI's HSLF.
package com.aspose.powerpoint;

import java.util.ArrayList;

// holds a TextHolder for each placeholder with text, else the HSLF shape
public class Placeholders extends ArrayList<Object> {
}
