package com.calvito.calvito.ModelService.Instruksi.ProceedInstruction;

/**
 * Payload of starting or ending an instruction with a feedback message. Callers read only the
 * envelope's status and errors, so no field of it is mapped.
 */
public class ProceedInstruction {
}
