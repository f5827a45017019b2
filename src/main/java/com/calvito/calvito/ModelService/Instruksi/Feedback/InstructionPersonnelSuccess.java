package com.calvito.calvito.ModelService.Instruksi.Feedback;

/**
 * Payload of marking an instruction entry as read. Callers read only the envelope's status, so
 * no field of it is mapped.
 */
public class InstructionPersonnelSuccess {
}
