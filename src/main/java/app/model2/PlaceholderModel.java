package app.model2;

/**
 * Empty class with no fields or methods.
 */
public class PlaceholderModel {


}
