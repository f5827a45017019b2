package com.calvito.calvito.ModelService.Report.CreateReport;

import java.io.Serializable;

/**
 * Payload of report creation. The screens post a new one on the event bus when a report is sent
 * or queued, and the report lists reload on it; no field of the payload is read.
 */
public class Success implements Serializable {
    private static final long serialVersionUID = -2043655719462870121L;
}
