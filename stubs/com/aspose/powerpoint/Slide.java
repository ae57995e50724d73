// Stand-in for Aspose.PowerPoint's Slide: it hands the work on to Apache POI's HSLF.
package com.aspose.powerpoint;

import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFTextShape;

public class Slide {
  private final Placeholders placeholders = new Placeholders();
  private final Shapes shapes = new Shapes();

  Slide(HSLFSlide slide) {
    for (HSLFShape s : slide.getShapes()) {
      // a shape holds text where it has paragraphs
      HSLFTextShape text = s instanceof HSLFTextShape && !((HSLFTextShape) s).getTextParagraphs().isEmpty() ? (HSLFTextShape) s : null;
      if (!s.isPlaceholder())
        shapes.add(new Shape(text == null ? null : new TextFrame(text)));
      else
        placeholders.add(text == null ? s : new TextHolder(text));
    }
  }

  // title, subtitle and body placeholders
  public Placeholders getPlaceholders() {
    return placeholders;
  }

  // the other shapes
  public Shapes getShapes() {
    return shapes;
  }
}
