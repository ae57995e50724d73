// Stand-in for Aspose.PowerPoint's TextFrame: it hands the work on to Apache POI's HSLF.
package com.aspose.powerpoint;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hslf.usermodel.HSLFTextParagraph;
import org.apache.poi.hslf.usermodel.HSLFTextShape;

public class TextFrame {
  private final HSLFTextShape shape;

  TextFrame(HSLFTextShape shape) {
    this.shape = shape;
  }

  public String getText() {
    return shape.getText();
  }

  public List<Paragraph> getParagraphs() {
    List<Paragraph> paragraphs = new ArrayList<Paragraph>();
    for (HSLFTextParagraph p : shape.getTextParagraphs())
      paragraphs.add(new Paragraph(p));
    return paragraphs;
  }
}
