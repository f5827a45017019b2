package com.calvito.calvito.HumanCapital.Syllabus.Model;

/**
 * One entry of the training syllabus. The presenter hands the list on whole and no screen reads
 * an entry's fields, so none is mapped.
 */
public class Syllabus {
}
