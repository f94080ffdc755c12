package com.garvotia.recycler;

/**
 * The PDF screen as SubSectionAdapter opens it: the same screen as PdfActivity under a second name.
 */
public class PdfActivitySubSection extends PdfActivity {
}
