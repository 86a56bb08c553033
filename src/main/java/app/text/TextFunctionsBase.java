/*
 * Base of TextFunctions; the operations live in CharSequenceFunctions and StringFunctions.
 */
package app.text;

public class TextFunctionsBase {
}
