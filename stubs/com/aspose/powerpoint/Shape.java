// Stand-in for Aspose.PowerPoint's Shape: it hands the work on to Apache POI's HSLF.
package com.aspose.powerpoint;

public class Shape {
  private final TextFrame textFrame;

  Shape(TextFrame textFrame) {
    this.textFrame = textFrame;
  }

  // null where the shape holds no text
  public TextFrame getTextFrame() {
    return textFrame;
  }
}
