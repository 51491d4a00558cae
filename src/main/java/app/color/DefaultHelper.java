package app.color;

public class DefaultHelper extends ImageHolder {}
