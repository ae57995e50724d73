// Stand-in for Aspose.PowerPoint's TextHolder: it hands the work on to Apache POI's HSLF.
package com.aspose.powerpoint;

import org.apache.poi.hslf.usermodel.HSLFTextShape;

// the text of a placeholder, read and set as in a TextFrame
public class TextHolder extends TextFrame {
  TextHolder(HSLFTextShape shape) {
    super(shape);
  }
}
