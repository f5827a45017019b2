package com.calvito.calvito.ModelService.Instruksi.CreateInstruction;

import java.io.Serializable;

/**
 * A file attached to a created instruction. No screen reads any part of it, so it carries no
 * fields; Instruction parcels its attachment list as Serializable values.
 */
public class Attachment implements Serializable {

    private static final long serialVersionUID = 1915016183567425094L;
}
