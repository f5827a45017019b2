package com.calvito.calvito.ModelService.Panic.SendPanic;

/**
 * Response of sending a panic signal, posted on the event bus so the home shows the active-panic
 * banner; no field of it is read.
 */
public class SendPanic {
}
