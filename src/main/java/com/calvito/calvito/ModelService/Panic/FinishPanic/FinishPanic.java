package com.calvito.calvito.ModelService.Panic.FinishPanic;

/**
 * Response of finishing a panic signal with its report, posted on the event bus so the home hides
 * the active-panic banner; no field of it is read.
 */
public class FinishPanic {
}
