// Stand-in for Aspose.PowerPoint's Paragraph: it hands the work on to Apache POI's HSLF.
package com.aspose.powerpoint;

import java.util.List;

import org.apache.poi.hslf.usermodel.HSLFTextParagraph;
import org.apache.poi.hslf.usermodel.HSLFTextRun;

public class Paragraph {
  private final HSLFTextParagraph paragraph;

  Paragraph(HSLFTextParagraph paragraph) {
    this.paragraph = paragraph;
  }

  // the runs of text; setText on one changes the shape (a \r starts a new paragraph)
  public List<HSLFTextRun> getPortions() {
    return paragraph.getTextRuns();
  }
}
